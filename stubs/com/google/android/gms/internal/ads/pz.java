// Stand-in for the ad SDK's future callback.
package com.google.android.gms.internal.ads;

public interface pz {
    void q(Object result);

    void z(Throwable error);
}
