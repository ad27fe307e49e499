// Stand-in for the ad SDK's request builder: only carries the request kind.
package ads;

public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
