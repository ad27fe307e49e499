/*
 * Holds the graphics for the current frame and redraws after each add or clear; postInvalidate
 * lets those calls come from a non-UI thread. Each draw first derives the scales from the view's
 * size and the frame size, then draws the graphics in the order they were added.
 */
package com.selririx.qrcode.mlkit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.scanner.BarcodeGraphic;

import java.util.ArrayList;

/** Draws the boxes of the codes found in the latest frame over the camera preview. */
public class GraphicOverlay extends View {
    public final ArrayList<BarcodeGraphic> graphics = new ArrayList<>();
    /** Size of the upright frame the boxes are measured in. */
    public int imageWidth;
    public int imageHeight;
    public float horizontalScale = 1.0f;
    public float verticalScale = 1.0f;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(BarcodeGraphic graphic) {
        graphics.add(graphic);
        postInvalidate();
    }

    public void clear() {
        graphics.clear();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no frame size yet, the scales keep their last value, 1 at first. For example, a
        // 1440 px wide view over a 480 px frame gives a horizontal scale of 3.
        if (imageWidth > 0 && imageHeight > 0) {
            horizontalScale = getWidth() / (float) imageWidth;
            verticalScale = getHeight() / (float) imageHeight;
        }
        for (BarcodeGraphic graphic : graphics) {
            graphic.draw(canvas);
        }
    }
}
