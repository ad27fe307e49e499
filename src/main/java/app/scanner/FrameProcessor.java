/*
 * Runs barcode detection on camera frames, one frame at a time. processImage drops a frame while
 * busy is set. Otherwise it checks the frame's width, height and rotation, builds an InputImage
 * and starts the detector. It then registers success and failure listeners on the main thread and
 * sets busy. The success listener receives this processor, the original metadata and the overlay
 * through a DispatchHolder. The detector is obtained once, in the constructor, from the
 * ServiceLocator's BarcodeDetectorFactory.
 */
package app.scanner;


import android.graphics.Rect;

import barcode.BarcodeDetectorFactory;

import common.Preconditions;

import com.selririx.qrcode.mlkit.GraphicOverlay;
import com.google.android.gms.internal.ads.FrameMetadata;

import detection.DetectionResult;
import detection.Detector;
import detection.DetectorOptions;

import image.InputImage;

import services.ServiceLocator;

import barcode.BarcodeSink;

import app.util2.DispatchHolder;

import tasks.Task;
import tasks.TaskExecutors;

import webkit.support.CallbackAdapter;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameProcessor {
    /**
     * Gates processImage. While true, new frames are discarded, not queued.
     */
    public final AtomicBoolean busy;
    public Rect cameraRect;
    public final Detector detector;
    public int detectorMode;
    public DetectionResult detectionResult;
    public Rect displayRect;
    public int frameHeight;
    public int frameWidth;
    public Rect imageRect;
    public InputImage lastImage;

    public BarcodeSink resultListener;
    public Rect scaledRect;
    public boolean active;

    public FrameProcessor() {
        this.busy = new AtomicBoolean(false);
        // Mode 1 is the default until setDetectorMode picks another.
        this.detectorMode = 1;
        DetectorOptions detectorOptions = BarcodeDetectorFactory.DEFAULT_OPTIONS;
        this.detector = ((BarcodeDetectorFactory) ServiceLocator.getInstance().get(BarcodeDetectorFactory.class)).create();
        this.detectionResult = null;
        this.frameWidth = 0;
        this.frameHeight = 0;
        this.active = true;
    }

    public final void processImage(ByteBuffer byteBuffer, FrameMetadata frameMetadata, GraphicOverlay overlay) {
        AtomicBoolean atomicBoolean = this.busy;
        // This check and the set at the end are separate steps, so busy only becomes true after
        // the detection task and its listeners exist.
        if (!atomicBoolean.get()) {
            int width = frameMetadata.width;
            boolean validRotation = true;
            Preconditions.checkArgument(width > 0, "Image buffer width should be positive.");
            int height = frameMetadata.height;
            Preconditions.checkArgument(height > 0, "Image buffer height should be positive.");
            int rotation = frameMetadata.rotation;
            // Only rotation values 0 to 3 pass. For example, 4 makes checkArgument throw before
            // any detection starts.
            if (rotation != 0 && rotation != 1 && rotation != 2 && rotation != 3) {
                validRotation = false;
            }
            Preconditions.checkArgument(validRotation);
            // A fresh metadata object is built from the validated width, height and rotation, and
            // the original frameMetadata is kept for the success callback.
            FrameMetadata newFrameMetadata = new FrameMetadata(width, height, rotation, false);
            InputImage inputImage = new InputImage(byteBuffer, newFrameMetadata);
            this.lastImage = inputImage;
            Task task = this.detector.process(inputImage);
            // The holder carries the processor, the original metadata and the overlay, so the
            // success callback on the main thread can reach all three.
            DispatchHolder holder = new DispatchHolder();
            holder.tertiary = this;
            holder.primary = frameMetadata;
            holder.secondary = overlay;
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, holder);
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new CallbackAdapter(20, this));
            atomicBoolean.set(true);
        }
    }

    /**
     * The string "2" maps to mode 4, not 2. Any other string leaves the mode unchanged, so "abc"
     * keeps the previous value. str must be non-null.
     */
    public final void setDetectorMode(String str) {
        if (str.equalsIgnoreCase("0")) {
            this.detectorMode = 0;
        } else if (str.equalsIgnoreCase("1")) {
            this.detectorMode = 1;
        } else if (str.equalsIgnoreCase("2")) {
            this.detectorMode = 4;
        }
    }

}
