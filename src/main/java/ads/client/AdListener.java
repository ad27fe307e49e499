/*
 * Ad lifecycle callback contract, implemented locally through AdListenerStub and remotely by
 * AdListenerProxy over an IBinder.
 */
package ads.client;

import android.os.IInterface;

public interface AdListener extends IInterface
{
    void onAdClicked();

    void onAdLoaded(AdResponseParcel adResponseParcel);

    void onAdClosed();

    void onAdLeftApplication();

    void onAdOpened();

    void onAdImpression();

    void onAdCompleted();

    void onAdSwipeGesture();

    void onAdFailedToLoad(int errorCode);
}
