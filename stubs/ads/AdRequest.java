// Stand-in for the ad SDK's ad request: nothing is sent anywhere.
package ads;

public final class AdRequest {
    public final int kind;

    public AdRequest(AdRequestBuilder builder) {
        this.kind = builder.kind;
    }
}
