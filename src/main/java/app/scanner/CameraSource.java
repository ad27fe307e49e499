/*
 * Owns the back camera from start to stop and feeds its NV21 preview frames to the frame
 * processor. start picks the first back-facing camera, a preview size near 1280x720, the display
 * rotation, torch and focus. It registers four reusable callback buffers and launches a
 * FrameThread. The preview callback hands filled buffers to that thread, which passes copies to
 * frameProcessor under processorLock and returns each buffer to camera. stop shuts the thread down
 * before it releases the camera, because the thread still needs camera to return buffers.
 */
package app.scanner;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import camera.CameraSize;

import com.google.android.gms.internal.ads.FrameThread;
import com.selririx.qrcode.MainActivity;
import com.selririx.qrcode.mlkit.GraphicOverlay;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.List;

/** Opens the back camera, runs its preview and feeds the frames to the frame processor. */
public final class CameraSource {
    /** Preview size aimed at: enough pixels for small codes, light enough for the decoder. */
    private static final int WANTED_WIDTH = 1280;
    private static final int WANTED_HEIGHT = 720;

    public final Activity activity;
    public final GraphicOverlay graphicOverlay;
    /**
     * Held by FrameThread while it reads frameProcessor and calls processImage, so swapping the
     * processor under this lock never races a frame in progress.
     */
    public final Object processorLock = new Object();
    /**
     * When null, FrameThread drops frames but still returns their buffers to the camera.
     */
    public FrameProcessor frameProcessor;
    public final FrameThread frameHandler = new FrameThread(this);
    /**
     * Wraps each callback array once, so a returned array maps back to its ByteBuffer; keyed by
     * reference and emptied by stop.
     */
    public final IdentityHashMap<byte[], ByteBuffer> bufferMap = new IdentityHashMap<>();
    /**
     * Non-null only between a completed start and stop; start returns early while it is set, so
     * repeated starts are ignored.
     */
    public Camera camera;
    public CameraSize previewSize;
    /** Quarter turns clockwise that make a frame upright. */
    public int rotation;
    private Thread frameThread;

    public CameraSource(Activity activity, GraphicOverlay overlay) {
        this.activity = activity;
        this.graphicOverlay = overlay;
    }

    /**
     * Synchronized with stop, so a start and a stop can't interleave on camera or frameThread.
     */
    public synchronized void start(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = -1;
        // Stops at the first back-facing camera; id stays -1 when there is none.
        for (int i = 0; i < Camera.getNumberOfCameras() && id < 0; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                id = i;
            }
        }
        if (id < 0) {
            throw new IOException("No back-facing camera");
        }
        Camera cam = Camera.open(id);
        Camera.Parameters parameters = cam.getParameters();
        CameraSizePair sizes = pickSizes(parameters);
        previewSize = sizes.previewSize;
        parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
        if (sizes.pictureSize != null) {
            parameters.setPictureSize(sizes.pictureSize.getWidth(), sizes.pictureSize.getHeight());
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        // The +360 keeps the angle non-negative before the modulo: a sensor at 90 with display
        // rotation 0 gives 90 (rotation 1); with display rotation 3 (270 degrees) it gives (90 -
        // 270 + 360) % 360 = 180 (rotation 2).
        int angle = (info.orientation - activity.getWindowManager().getDefaultDisplay().getRotation() * 90 + 360) % 360;
        rotation = angle / 90;
        cam.setDisplayOrientation(angle);
        parameters.setRotation(angle);
        // Torch when MainActivity.flashEnabled is set; the mode is applied only if the camera
        // lists it, otherwise the current flash mode stays.
        String flashMode = MainActivity.flashEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        cam.setParameters(parameters);
        cam.setPreviewCallbackWithBuffer(new CameraPreviewCallback(this));
        // NV21 holds 12 bits per pixel; a few buffers let the camera fill one while one is read.
        int bufferSize = previewSize.getWidth() * previewSize.getHeight() * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
        for (int i = 0; i < 4; i++) {
            byte[] buffer = new byte[bufferSize];
            bufferMap.put(buffer, ByteBuffer.wrap(buffer));
            cam.addCallbackBuffer(buffer);
        }
        cam.setPreviewDisplay(holder);
        cam.startPreview();
        // running must be true before the thread starts, or run() would see it false and return at
        // once.
        camera = cam;
        frameHandler.running = true;
        frameThread = new Thread(frameHandler, "CameraSource frames");
        frameThread.start();
    }

    /** Ends the frame thread and releases the camera; safe to call when not started. */
    public synchronized void stop() {
        // Clearing pendingFrame and notifying wakes a waiting FrameThread, which then sees running
        // false and returns.
        synchronized (frameHandler.lock) {
            frameHandler.running = false;
            frameHandler.pendingFrame = null;
            frameHandler.lock.notifyAll();
        }
        if (frameThread != null) {
            try {
                // Joins before the camera is released, because the thread's finally block calls
                // camera.addCallbackBuffer and would fail once camera is null.
                frameThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the camera is still released below.
                Thread.currentThread().interrupt();
            }
            frameThread = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);
            try {
                camera.setPreviewDisplay(null);
            } catch (IOException ignored) {
            }
            camera.release();
            camera = null;
        }
        bufferMap.clear();
    }

    /** The preview size nearest the wanted one, with a picture size of the same aspect ratio if any. */
    private static CameraSizePair pickSizes(Camera.Parameters parameters) {
        CameraSizePair best = null;
        int bestDiff = Integer.MAX_VALUE;
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        for (Camera.Size preview : parameters.getSupportedPreviewSizes()) {
            // Sums the width and height gaps: 1280x720 scores 0 and 1920x1080 scores 640 + 360 =
            // 1000.
            int diff = Math.abs(preview.width - WANTED_WIDTH) + Math.abs(preview.height - WANTED_HEIGHT);
            // Strict less-than keeps the earliest listed size when two sizes tie.
            if (diff < bestDiff) {
                Camera.Size picture = null;
                for (int i = 0; pictureSizes != null && i < pictureSizes.size() && picture == null; i++) {
                    Camera.Size size = pictureSizes.get(i);
                    // Cross-multiplying compares aspect ratios without division: 4000x2250 matches
                    // 1280x720 because 4000 * 720 = 2250 * 1280 = 2,880,000.
                    if (size.width * preview.height == size.height * preview.width) {
                        picture = size;
                    }
                }
                best = new CameraSizePair(preview, picture);
                bestDiff = diff;
            }
        }
        return best;
    }
}
