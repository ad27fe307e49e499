// Stand-in for the ad SDK's ad lifecycle callback interface.
package ads.client;

import android.os.IInterface;

public interface AdCallback extends IInterface {
    void onAdClicked();

    void onAdLoaded(AdResponseParcel adResponseParcel);
}
