/*
 * Hosts the camera SurfaceView and places every child, the overlay included, in one centred box.
 * The camera starts only when startRequested and surfaceAvailable are both true and cameraSource
 * is set. These flags are set from elsewhere, and either side may call startIfReady or
 * startCameraSource, so whichever event comes last starts the camera. stop just forwards to the
 * source when there is one.
 */
package com.selririx.qrcode.mlkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import app.scanner.CameraSource;
import app.scanner.PreviewSurfaceCallback;

import java.io.IOException;

/** Shows the camera preview; the camera starts once it was asked to and the surface exists. */
public class CameraSourcePreview extends ViewGroup {
    public final SurfaceView surfaceView;
    public CameraSource cameraSource;
    public GraphicOverlay overlay;
    public boolean startRequested;
    public boolean surfaceAvailable;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new PreviewSurfaceCallback(this));
        addView(surfaceView);
    }

    public void startIfReady() throws IOException {
        startCameraSource();
    }

    public void startCameraSource() throws IOException {
        if (startRequested && surfaceAvailable && cameraSource != null) {
            cameraSource.start(surfaceView.getHolder());
            // Clearing the request makes a repeat call, such as a later surface callback, do
            // nothing while the camera already runs.
            startRequested = false;
            // The relayout lets onLayout size the children from the source's previewSize instead
            // of the whole view.
            requestLayout();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    /**
     * The surface and the overlay (a child in the layout) get the same box: the upright preview
     * scaled to cover this view, centred, so the overlay's scale maps frame pixels onto the picture.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int childWidth = width;
        int childHeight = height;
        if (cameraSource != null && cameraSource.previewSize != null) {
            // An odd rotation swaps the preview's width and height so they match the upright
            // picture.
            boolean turned = cameraSource.rotation % 2 == 1;
            int previewWidth = turned ? cameraSource.previewSize.getHeight() : cameraSource.previewSize.getWidth();
            int previewHeight = turned ? cameraSource.previewSize.getWidth() : cameraSource.previewSize.getHeight();
            // The larger ratio fills the view and crops the rest. Take a 1080 by 1920 view and a
            // 640 by 480 preview with odd rotation: the preview becomes 480 by 640, scale =
            // max(2.25, 3) = 3, the box is 1440 by 1920, x = -180 and y = 0, so 180 px is cut from
            // each side.
            float scale = Math.max(width / (float) previewWidth, height / (float) previewHeight);
            childWidth = Math.round(previewWidth * scale);
            childHeight = Math.round(previewHeight * scale);
        }
        int x = (width - childWidth) / 2;
        int y = (height - childHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            child.layout(x, y, x + childWidth, y + childHeight);
        }
    }
}
