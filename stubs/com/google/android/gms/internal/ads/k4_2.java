// Stand-in for the measurement SDK's engagement timer: holds its activity timer.
package com.google.android.gms.internal.ads;

public class k4_2 {
    public Object v;

    public void b(long elapsed, boolean force, boolean background) {
    }
}
