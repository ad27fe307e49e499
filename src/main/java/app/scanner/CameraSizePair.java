package app.scanner;

import android.hardware.Camera;

import camera.CameraSize;

public final class CameraSizePair {
    public final CameraSize previewSize;
    /**
     * Stays null when no picture size is given; previewSize is always set.
     */
    public CameraSize pictureSize;

    public CameraSizePair(Camera.Size previewSize2, Camera.Size pictureSize2) {
        this.previewSize = new CameraSize(previewSize2.width, previewSize2.height);
        if (pictureSize2 != null) {
            this.pictureSize = new CameraSize(pictureSize2.width, pictureSize2.height);
        }
    }
}
