// The app's camera frame description: width, height and rotation in quarter turns.
package com.google.android.gms.internal.ads;

public final class i_2 {
    public final int a;
    public final int b;
    public final int c;

    public i_2(int width, int height, int rotation, boolean flag) {
        this.a = width;
        this.b = height;
        this.c = rotation;
    }
}
