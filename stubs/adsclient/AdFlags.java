// Stand-in for the ad SDK's flag reader: every flag reads as its default value.
package adsclient;

import com.google.android.gms.internal.ads.pj;

public final class AdFlags {
    public Object get(pj flag) {
        return flag.q();
    }

    public Object a(pj flag) {
        return flag.q();
    }
}
