// Stand-in for the ad SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class r30 {
    public static void k(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
