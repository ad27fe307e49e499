// Stand-in for the ad SDK's logger: android.util.Log.
package adsutil;

import android.util.Log;

public final class AdLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }
}
