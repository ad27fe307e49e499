/*
 * Draws a barcode's bounding box as a white, 5-pixel stroked rectangle on a GraphicOverlay. The
 * constructor sets up the stroke paint and asks the overlay to redraw. draw scales the rectangle
 * from image coordinates into overlay coordinates using the overlay's horizontal and vertical
 * scale factors.
 */
package app.scanner;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.selririx.qrcode.mlkit.GraphicOverlay;

public final class BarcodeGraphic {
    public final Rect barcodeRect;
    public final GraphicOverlay overlay;
    public final Paint paint;

    public BarcodeGraphic(GraphicOverlay overlay, Rect rect) {
        this.overlay = overlay;
        this.barcodeRect = rect;
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(5.0f);
        Paint paint2 = new Paint();
        paint2.setColor(Color.WHITE);
        paint2.setTextSize(54.0f);
        // postInvalidate queues the redraw, so it can be called from a thread other than the UI
        // thread.
        overlay.postInvalidate();
    }

    public final void draw(Canvas canvas) {
        if (this.barcodeRect != null) {
            // The stored Rect is copied into a float RectF, so scaling leaves barcodeRect
            // unchanged.
            RectF adjustedRect = new RectF(this.barcodeRect);
            float left = adjustedRect.left;
            GraphicOverlay graphicOverlay = this.overlay;
            graphicOverlay.getClass();
            // Left and right edges use horizontalScale, and top and bottom use verticalScale. For
            // example, left 100 with a scale of 1.5 becomes 150.
            adjustedRect.left = left * graphicOverlay.horizontalScale;
            adjustedRect.top *= graphicOverlay.verticalScale;
            float right = adjustedRect.right;
            GraphicOverlay graphicOverlay2 = this.overlay;
            graphicOverlay2.getClass();
            adjustedRect.right = right * graphicOverlay2.horizontalScale;
            adjustedRect.bottom *= graphicOverlay2.verticalScale;
            canvas.drawRect(adjustedRect, this.paint);
            return;
        }
        // A graphic built with a null rect fails on draw instead of drawing nothing.
        throw new IllegalStateException("Attempting to draw a null barcode.");
    }
}
