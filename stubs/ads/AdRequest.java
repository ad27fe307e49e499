// Stand-in for the ad SDK's ad request: nothing is sent anywhere.
package ads;

public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
