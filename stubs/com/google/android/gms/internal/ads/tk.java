// Stand-in for the ad SDK's debug-logging flag (off).
package com.google.android.gms.internal.ads;

public final class tk {
    public static final pj a = new pj(false);
}
