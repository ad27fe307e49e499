// Stand-in for the ad SDK's banner event listener.
package ads;

public interface AdEventListener {
    void onAdClicked();

    void onAdCompleted();

    void onAdImpression();

    void onAdLeftApplication();

    void onAdLoaded(AdResponse response);

    void onAdOpened();
}
