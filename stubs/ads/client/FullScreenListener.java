// Stand-in for the ad SDK's full-screen content callback interface.
package ads.client;

import android.os.IInterface;

public interface FullScreenListener extends IInterface {
    void onAdLoaded(AdResponseParcel adResponseParcel);

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdLeftApplication();
}
