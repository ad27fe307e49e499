// Stand-in for the measurement SDK's flag holder: returns the flag's default.
package com.google.android.gms.internal.measurement;

public final class t7_2 {
    public static boolean b() {
        return true;
    }
}
