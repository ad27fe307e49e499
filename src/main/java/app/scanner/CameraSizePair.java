/*
 * Copies a camera's preview size and optional picture size into CameraSize values. pictureSize
 * stays null when no picture size is supplied.
 */
package app.scanner;

import android.hardware.Camera;

import camera.CameraSize;

public final class CameraSizePair {
    public final CameraSize previewSize;
    public CameraSize pictureSize;

    public CameraSizePair(Camera.Size previewSize, Camera.Size pictureSize) {
        this.previewSize = new CameraSize(previewSize.width, previewSize.height);
        if (pictureSize != null) {
            this.pictureSize = new CameraSize(pictureSize.width, pictureSize.height);
        }
    }
}
