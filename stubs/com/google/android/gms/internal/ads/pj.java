// Stand-in for the ad SDK's flag: a setting that reads as its default value.
package com.google.android.gms.internal.ads;

public final class pj {
    public final Object value;

    public pj(Object value) {
        this.value = value;
    }

    public Object q() {
        return value;
    }
}
