// Stand-in for the ad SDK's runtime singleton: errors are logged.
package adscore;

import android.util.Log;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final Errors errors = new Errors();

    public static final class Errors {
        public void report(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }
}
