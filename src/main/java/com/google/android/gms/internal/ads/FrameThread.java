/*
 * Runs on its own thread and passes the newest preview frame to the frame processor. The preview
 * callback stores frames in pendingFrame under lock. run waits for one, takes it and clears the
 * slot, so only the latest frame is kept while the thread is busy. It then copies the frame for
 * the processor under processorLock and always returns the buffer to the camera. CameraSource.stop
 * clears running and notifies lock to end the loop.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

import app.scanner.CameraSource;
import app.scanner.FrameProcessor;

import java.nio.ByteBuffer;

/** The camera's frame thread: hands the latest preview frame to the frame processor. */
public final class FrameThread implements Runnable {
    /** Lock for the pending buffer and the running flag. */
    public final Object lock = new Object();
    /** The newest frame not yet processed (set by CameraPreviewCallback). */
    public ByteBuffer pendingFrame;
    public final CameraSource source;
    /** Running flag; stop() clears it. */
    public boolean running;

    public FrameThread(CameraSource owner) {
        this.source = owner;
    }

    @Override
    public void run() {
        while (true) {
            ByteBuffer data;
            synchronized (lock) {
                // A loop and not a single wait, so spurious wakeups go back to waiting.
                while (running && pendingFrame == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                // Stopping wins over a pending frame, which is then left unprocessed.
                if (!running) {
                    return;
                }
                data = pendingFrame;
                pendingFrame = null;
            }
            try {
                synchronized (source.processorLock) {
                    FrameProcessor processor = source.frameProcessor;
                    // The detector reads the frame after the buffer went back to the camera, so
                    // it gets its own copy; busy frames are skipped by the processor anyway.
                    if (processor != null && !processor.busy.get()) {
                        // The frame is skipped while the processor is busy, and its buffer still
                        // goes back to the camera below.
                        processor.processImage(ByteBuffer.wrap(data.array().clone()),
                                new FrameMetadata(source.previewSize.getWidth(), source.previewSize.getHeight(), source.rotation, false),
                                source.graphicOverlay);
                    }
                }
            } catch (RuntimeException e) {
                // A failing frame is logged and the loop continues with the next one.
                Log.e("CameraSource", "Frame processing failed", e);
            } finally {
                // Runs even after a failure; the camera has only four callback buffers and stops
                // delivering frames once none are returned.
                source.camera.addCallbackBuffer(data.array());
            }
        }
    }
}
