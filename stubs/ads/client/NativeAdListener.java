// Stand-in for the ad SDK's native ad listener base.
package ads.client;

public abstract class NativeAdListener {
    public abstract void onAdClicked();

    public abstract void onAdLoaded(AdResponseParcel adResponseParcel);
}
