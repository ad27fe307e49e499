// Stand-in for androidx NestedScrollView: a FrameLayout whose content flings with its scroller.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * Only fling moves the content here: the touch dragging and nested scrolling that NestedScrollView
 * handles are absent.
 */
public class NestedScrollView extends FrameLayout {
    public final OverScroller mScroller;

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
    }

    /** Flings the content with the given vertical velocity in pixels per second. */
    public void fling(int velocityY) {
        int range = getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - getHeight());
        mScroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, 0, range);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    public float getVerticalScrollFactorCompat() {
        return ViewConfiguration.get(getContext()).getScaledVerticalScrollFactor();
    }
}
