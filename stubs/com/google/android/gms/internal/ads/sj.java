// Stand-in for the ad SDK's flag table: plain defaults, nothing is fetched.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class sj {
    // start the SDK on an executor instead of the calling thread
    public static final pj Vb = new pj(false);
    // log ad events
    public static final pj n7 = new pj(false);
    // report and retry the signal web view start
    public static final pj ya = new pj(false);
    // retry limit of the signal web view start
    public static final pj za = new pj(3);

    // Loads the flag values for this context; the defaults above need nothing.
    public static void a(Context context) {
    }
}
