// Stand-in for the ad SDK's ad web view (none is shown here).
package com.google.android.gms.internal.ads;

public class uy {
    // Called when the ad page fails to load; there is no page in this stand-in.
    public void w0() {
    }
}
