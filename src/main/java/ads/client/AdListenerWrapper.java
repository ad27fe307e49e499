/*
 * Adapts incoming ad callbacks to an AdEventListener: each forwarded event checks delegate for
 * null first, and a loaded response is converted into an AdResponse through toResponseInfo before
 * it is passed on.
 */
package ads.client;

import ads.AdEventListener;

public final class AdListenerWrapper extends AdListenerStub {
    /**
     * May be null, in which case every callback does nothing.
     */
    public final AdEventListener delegate;

    public AdListenerWrapper(AdEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdClicked() {
        AdEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdClicked();
        }
    }

    /**
     * Closed, failed-to-load and swipe events are not passed to delegate; the error code is
     * discarded.
     */
    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdCompleted() {
        AdEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdCompleted();
        }
    }

    @Override
    public final void onAdFailedToLoad(int n) {
    }

    @Override
    public final void onAdImpression() {
        AdEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdImpression();
        }
    }

    @Override
    public final void onAdLeftApplication() {
        AdEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLeftApplication();
        }
    }

    @Override
    public final void onAdLoaded(AdResponseParcel adResponseParcel) {
        AdEventListener delegate = this.delegate;
        if (delegate != null) {
            // adResponseParcel is dereferenced only when delegate is set, so a null parcel with a
            // set delegate throws NullPointerException.
            delegate.onAdLoaded(adResponseParcel.toResponseInfo());
        }
    }

    @Override
    public final void onAdOpened() {
        AdEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdOpened();
        }
    }

    @Override
    public final void onAdSwipeGesture() {
    }
}
