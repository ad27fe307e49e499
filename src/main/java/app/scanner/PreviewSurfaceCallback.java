/*
 * Keeps the preview's surfaceAvailable flag in step with the surface lifecycle. When the surface
 * is created, the flag is set and the camera source is started, and any IOException is logged, not
 * rethrown. Destroying the surface clears the flag, and size changes are ignored.
 */
package app.scanner;

import android.util.Log;
import android.view.SurfaceHolder;

import com.selririx.qrcode.mlkit.CameraSourcePreview;

import java.io.IOException;

public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    public final CameraSourcePreview preview;
    public PreviewSurfaceCallback(CameraSourcePreview preview) {
        this.preview = preview;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        CameraSourcePreview cameraSourcePreview = this.preview;
        // The flag is set first, so it is already true when startCameraSource runs.
        cameraSourcePreview.surfaceAvailable = true;
        try {
            cameraSourcePreview.startCameraSource();
        } catch (IOException e) {
            Log.e("MIDemoApp:Preview", "Could not start camera source.", e);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.preview.surfaceAvailable = false;
    }
}
