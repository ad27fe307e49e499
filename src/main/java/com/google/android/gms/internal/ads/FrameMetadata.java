// The app's camera frame description: width, height and rotation in quarter turns.
package com.google.android.gms.internal.ads;

public final class FrameMetadata {
    /**
     * The unrotated preview size in pixels.
     */
    public final int width;
    public final int height;
    /**
     * Odd values swap width and height in DispatchHolder.
     */
    public final int rotation;

    /**
     * The boolean argument is not stored.
     */
    public FrameMetadata(int width, int height, int rotation, boolean flag) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
