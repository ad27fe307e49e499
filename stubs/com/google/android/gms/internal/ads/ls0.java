// Stand-in for the ad SDK's JavaScript session.
package com.google.android.gms.internal.ads;

public final class ls0 {
    public void c() {
    }
}
