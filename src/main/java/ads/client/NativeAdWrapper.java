/*
 * Forwards native ad callbacks to a NativeAdEventListener: clicks go out with the stored uo ad,
 * and loads go out with the response converted through toResponseInfo.
 */
package ads.client;

import ads.NativeAdEventListener;

import com.google.android.gms.internal.ads.uo;

public final class NativeAdWrapper extends NativeAdListener {
    public final NativeAdEventListener listener;
    public final uo nativeAd;

    public NativeAdWrapper(NativeAdEventListener listener, uo nativeAd) {
        this.listener = listener;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onAdClicked() {
        NativeAdEventListener listener = this.listener;
        if (listener != null) {
            // A click is dropped when nativeAd is null, even if listener is set.
            uo nativeAd = this.nativeAd;
            if (nativeAd != null) {
                listener.onAdClicked(nativeAd);
            }
        }
    }

    @Override
    public final void onAdLoaded(AdResponseParcel adResponseParcel) {
        NativeAdEventListener listener = this.listener;
        if (listener != null) {
            // A null adResponseParcel throws NullPointerException here once listener is set.
            listener.onAdLoaded(adResponseParcel.toResponseInfo());
        }
    }
}
