package com.google.android.gms.internal.ads;

import android.util.Log;

import app.scanner.CameraSource;
import app.scanner.FrameProcessor;

import java.nio.ByteBuffer;

/** The camera's frame thread: hands the latest preview frame to the frame processor. */
public final class qq1 implements Runnable {
    /** Lock for the pending buffer and the running flag. */
    public final Object v = new Object();
    /** The newest frame not yet processed (set by CameraPreviewCallback). */
    public ByteBuffer w;
    public final CameraSource x;
    /** Running flag; stop() clears it. */
    public boolean y;

    public qq1(CameraSource owner) {
        this.x = owner;
    }

    @Override
    public void run() {
        while (true) {
            ByteBuffer data;
            synchronized (v) {
                while (y && w == null) {
                    try {
                        v.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!y) {
                    return;
                }
                data = w;
                w = null;
            }
            try {
                synchronized (x.processorLock) {
                    FrameProcessor processor = x.frameProcessor;
                    // The detector reads the frame after the buffer went back to the camera, so
                    // it gets its own copy; busy frames are skipped by the processor anyway.
                    if (processor != null && !processor.busy.get()) {
                        processor.processImage(ByteBuffer.wrap(data.array().clone()),
                                new i_2(x.previewSize.getWidth(), x.previewSize.getHeight(), x.rotation, false),
                                x.graphicOverlay);
                    }
                }
            } catch (RuntimeException e) {
                Log.e("CameraSource", "Frame processing failed", e);
            } finally {
                x.camera.addCallbackBuffer(data.array());
            }
        }
    }
}
