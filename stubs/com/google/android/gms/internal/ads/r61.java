// Stand-in for the ad SDK's web view load-error callback.
package com.google.android.gms.internal.ads;

public interface r61 {
    void A(String first, int code, String second, boolean flag);
}
