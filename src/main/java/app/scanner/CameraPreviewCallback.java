package app.scanner;

import android.hardware.Camera;
import android.util.Log;

import com.google.android.gms.internal.ads.qq1;

import java.nio.ByteBuffer;

public final class CameraPreviewCallback implements Camera.PreviewCallback {
    public final CameraSource owner;

    public CameraPreviewCallback(CameraSource source) {
        this.owner = source;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        qq1 handler = this.owner.frameHandler;
        synchronized (handler.v) {
            ByteBuffer byteBuffer = (ByteBuffer) handler.w;
            // A buffer still held from an earlier frame goes back to the camera before being
            // replaced, so the camera keeps buffers to fill.
            if (byteBuffer != null) {
                camera.addCallbackBuffer(byteBuffer.array());
                handler.w = null;
            }
            // Only arrays registered in bufferMap are accepted; others are logged and dropped,
            // leaving w null.
            if (((CameraSource) handler.x).bufferMap.containsKey(data)) {
                handler.w = (ByteBuffer) ((CameraSource) handler.x).bufferMap.get(data);
                // Wakes threads waiting on the same lock.
                handler.v.notifyAll();
            } else {
                Log.d("MIDemoApp:CameraSource", "Skipping frame. Could not find ByteBuffer associated with the image data from the camera.");
            }
        }
    }
}
