/*
 * Passes camera preview buffers to the frame handler under its lock. The buffer still pending from
 * the previous frame goes back to the camera for refilling. The new frame's ByteBuffer, found
 * through the source's bufferMap, becomes the pending frame, and any thread waiting on the lock is
 * woken.
 */
package app.scanner;

import android.hardware.Camera;
import android.util.Log;

import com.google.android.gms.internal.ads.FrameThread;

import java.nio.ByteBuffer;

public final class CameraPreviewCallback implements Camera.PreviewCallback {
    public final CameraSource owner;

    public CameraPreviewCallback(CameraSource source) {
        this.owner = source;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        FrameThread handler = this.owner.frameHandler;
        synchronized (handler.lock) {
            ByteBuffer byteBuffer = handler.pendingFrame;
            if (byteBuffer != null) {
                // A frame still pending at this point was never consumed. It is dropped, and its
                // array is handed back so the camera can reuse it.
                camera.addCallbackBuffer(byteBuffer.array());
                handler.pendingFrame = null;
            }
            // The lookup is keyed on the data array the camera delivered. Data with no mapped
            // ByteBuffer is skipped, and no frame stays pending.
            if (handler.source.bufferMap.containsKey(data)) {
                handler.pendingFrame = (ByteBuffer) handler.source.bufferMap.get(data);
                handler.lock.notifyAll();
            } else {
                Log.d("MIDemoApp:CameraSource", "Skipping frame. Could not find ByteBuffer associated with the image data from the camera.");
            }
        }
    }
}
