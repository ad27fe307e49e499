// Stand-in for the ad SDK's native ad event listener.
package ads;

import com.google.android.gms.internal.ads.uo;

public interface NativeAdEventListener {
    void onAdClicked(uo nativeAd);

    void onAdLoaded(AdResponse response);
}
