// Stand-in for the ad SDK's utility logger: android.util.Log.
package adutil;

import android.util.Log;

public final class AdLog {
    public static void logInfo(String message) {
        Log.i("Ads", message);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
