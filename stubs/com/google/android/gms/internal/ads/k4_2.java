// Stand-in for the measurement SDK's engagement timer: holds its activity timer and records the elapsed time handed to it.
package com.google.android.gms.internal.ads;

public class k4_2 {
    public Object v;
    public long elapsed;

    public void b(long elapsed, boolean force, boolean background) {
        this.elapsed = elapsed;
    }
}
