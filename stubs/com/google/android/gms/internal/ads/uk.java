// Stand-in for the ad SDK's start-up flags (off: the SDK starts on the calling thread).
package com.google.android.gms.internal.ads;

public final class uk {
    public static final pj a = new pj(false);
    public static final pj b = new pj(false);
}
