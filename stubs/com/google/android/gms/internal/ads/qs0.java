// Stand-in for the ad SDK's JavaScript session service: sessions by id.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class qs0 {
    public final HashMap d = new HashMap();

    public void a(String sessionId) {
        d.put(sessionId, new ls0());
    }
}
