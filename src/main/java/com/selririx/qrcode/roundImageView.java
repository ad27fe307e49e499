/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view, with corner
 * radii of 38 canvas units. The clip is set on the canvas before the normal ImageView drawing, so
 * the image corners come out rounded.
 */
package com.selririx.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class roundImageView extends ImageView {
    public roundImageView(Context context, AttributeSet set) {
        super(context, set, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        clipPath.addRoundRect(new RectF(0, 0, (float) getWidth(), (float) getHeight()), 38, 38, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
