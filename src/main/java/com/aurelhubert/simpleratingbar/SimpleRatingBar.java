/*
 * Custom view that draws starCount star bitmaps in a row and lets touches set the rating. Stars at
 * indexes below rating are filled; the rest are empty. The constructor reads styled attributes, or
 * defaults of 3 out of 5, and sizes stars from the empty bitmap's aspect ratio. onSizeChanged
 * refits the star size to the view height. onDraw and onTouch use the same left-edge formula, so
 * touch zones line up with the drawn stars.
 */
package com.aurelhubert.simpleratingbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selririx.qrcode.R;

import rating.RatingAttrs;
import rating.RatingListener;

public class SimpleRatingBar extends View implements View.OnTouchListener {
    public boolean enabled = true;
    public final Bitmap emptyBitmap;
    /**
     * Height divided by width of the empty star bitmap; used to derive one star dimension from the
     * other.
     */
    public float ratio = 1.0f;
    public float viewWidth = 0.0f;
    public float viewHeight = 0.0f;
    public float starWidth = 0.0f;
    public float starHeight = 0.0f;
    /**
     * Sizes given by XML attributes; 0 means the attribute was not set.
     */
    public float starWidthAttr = 0.0f;
    public float starHeightAttr = 0.0f;
    public final Rect bitmapRect;
    public Paint paint;
    public float starPadding;
    public int rating;
    public final Bitmap filledBitmap;
    public final Rect drawRect;
    public final int starCount;

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        this.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        setOnTouchListener(this);
        this.drawRect = new Rect(0, 0, 0, 0);
        Resources resources = getResources();
        this.starPadding = 0.0f;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, RatingAttrs.styleable);
            // Defaults are rating 3, five stars, the bundled star drawables, zero sizes and
            // padding, and touch enabled.
            this.rating = a.getInt(6, 3);
            this.starCount = a.getInt(5, 5);
            int starEmpty = a.getResourceId(0, R.drawable.star_empty);
            int starFill = a.getResourceId(7, R.drawable.star);
            this.starWidthAttr = a.getDimension(3, 0);
            this.starHeightAttr = a.getDimension(1, 0);
            this.starPadding = a.getDimension(2, 0);
            this.enabled = a.getBoolean(4, true);
            this.emptyBitmap = BitmapFactory.decodeResource(resources, starEmpty);
            this.filledBitmap = BitmapFactory.decodeResource(resources, starFill);
            this.bitmapRect = new Rect(0, 0, this.emptyBitmap.getWidth(), this.emptyBitmap.getHeight());
            // For example, a 48x40 empty bitmap gives ratio 40/48 ≈ 0.833. With no width attribute
            // the star is then 48 wide and 40 high.
            this.ratio = (1.0f * this.emptyBitmap.getHeight()) / this.emptyBitmap.getWidth();
            this.starWidth = this.starWidthAttr != 0.0f ? this.starWidthAttr : this.emptyBitmap.getWidth();
            this.starHeight = this.starHeightAttr > 0.0f ? this.starHeightAttr : this.ratio * this.starWidth;
            a.recycle();
        } else {
            rating = 3;
            starCount = 5;
            starWidthAttr = 0.0f;
            starHeightAttr = 0.0f;
            starPadding = 0.0f;
            emptyBitmap = BitmapFactory.decodeResource(resources, R.drawable.star_empty);
            filledBitmap = BitmapFactory.decodeResource(resources, R.drawable.star);
            bitmapRect = new Rect(0, 0, this.emptyBitmap.getWidth(), this.emptyBitmap.getHeight());
            ratio = (1.0f * this.emptyBitmap.getHeight()) / this.emptyBitmap.getWidth();
            starWidth = this.starWidthAttr != 0.0f ? this.starWidthAttr : this.emptyBitmap.getWidth();
            starHeight = this.starHeightAttr > 0.0f ? this.starHeightAttr : this.ratio * this.starWidth;
        }
        invalidate();
    }

    public RatingListener getListener() {
        return null;
    }

    public int getRating() {
        return this.rating;
    }
    

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < this.starCount; i++) {
            // Star i starts i*(starWidth+starPadding) from a base that centres starCount star
            // widths and shifts left by two paddings. For example, viewWidth 300, five 40-wide
            // stars and padding 5 give base 150-100-10 = 40, so star 2 starts at 130.
            float x = ((this.starWidth + this.starPadding) * i) + ((this.viewWidth / 2.0f) - ((this.starCount * this.starWidth) / 2.0f) - (this.starPadding * 2.0f));
            float y = (this.viewHeight / 2.0f) - (this.starHeight / 2.0f);
            // A negative star size stops the loop, so none of the remaining stars are drawn.
            if (this.starWidth >= 0.0f && this.starHeight >= 0.0f) {
                this.drawRect.left = (int) x;
                this.drawRect.top = (int) y;
                this.drawRect.right = (int) (x + this.starWidth);
                this.drawRect.bottom = (int) (y + this.starHeight);
                // The whole bitmap is scaled into drawRect; with rating 3, stars 0 to 2 are
                // filled.
                canvas.drawBitmap(i < this.rating ? this.filledBitmap : this.emptyBitmap, this.bitmapRect, this.drawRect, this.paint);
            } else {
                return;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        // Counts one padding per star; for example, five 40-wide stars with padding 5 need 225
        // pixels.
        int widthNeeded = (int) (this.starCount * (this.starWidth + this.starPadding));
        int heightNeeded = (int) this.starHeight;
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize2 = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Exact sizes are taken as given, AT_MOST caps the needed size, and anything else gets
        // the needed size.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            widthSize = widthSize2;
        } else {
            widthSize = widthMode == View.MeasureSpec.AT_MOST ? Math.min(widthNeeded, widthSize2) : widthNeeded;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            heightSize = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            heightSize = Math.min(heightNeeded, heightSize);
        } else {
            heightSize = heightNeeded;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.viewWidth = w;
        this.viewHeight = h;
        // A width attribute wins over a height attribute, and the other side follows from ratio.
        // With neither set, the current width is kept and only the height is recomputed.
        if (this.starWidthAttr != 0.0f) {
            this.starWidth = this.starWidthAttr;
            this.starHeight = this.starWidthAttr * this.ratio;
        } else if (this.starHeightAttr != 0.0f) {
            this.starHeight = this.starHeightAttr;
            this.starWidth = this.starHeightAttr / this.ratio;
        } else {
            this.starHeight = this.starWidth * this.ratio;
        }
        // Stars taller than the view shrink to the view height, with width following ratio; for
        // example, ratio 0.5 and height 30 give 60x30 stars.
        if (this.starHeight > this.viewHeight) {
            this.starHeight = this.viewHeight;
            this.starWidth = this.viewHeight / this.ratio;
        }
        // Redraws only when both star dimensions are non-zero.
        if (this.starWidth != 0.0f && this.starHeight != 0.0f) {
            invalidate();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.enabled) {
            float x = event.getX();
            int i = 0;
            while (i < this.starCount) {
                // Same left edge as onDraw, so each touch is compared against the drawn star
                // positions.
                float starLeft = ((this.starWidth + this.starPadding) * i) + ((this.viewWidth / 2.0f) - ((this.starCount * this.starWidth) / 2.0f) - (2.0f * this.starPadding));
                // Touches left of the first fifth of star 0 clear the rating to 0; for example,
                // with star 0 at 40 and 40 wide, any x below 48.
                if (i == 0 && x < (this.starWidth / 5.0f) + starLeft) {
                    if (this.rating != i) {
                        this.rating = i;
                        invalidate();
                    }
                    return true;
                } else if (x < starLeft) {
                    if (this.rating != i) {
                        this.rating = i;
                        invalidate();
                    }
                    return true;
                } else if (i == this.starCount - 1 && x > starLeft) {
                    if (this.rating != i + 1) {
                        this.rating = i + 1;
                        invalidate();
                    }
                    return true;
                } else {
                    i++;
                }
            }
            // The touch is reported as handled in every case, including when disabled.
            return true;
        }
        return true;
    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public void setListener(RatingListener listener) {
    }

    public void setRating(int rating) {
        // Values outside 0..starCount are ignored, and the current rating and drawing stay
        // unchanged.
        if (rating >= 0 && rating <= this.starCount) {
            this.rating = rating;
            invalidate();
        }
    }
}
