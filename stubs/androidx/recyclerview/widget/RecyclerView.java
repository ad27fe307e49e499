// Stand-in for androidx RecyclerView: a vertical list that makes and binds one holder per adapter item,
// scrolls by drag and fling, and draws item decorations over its rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;

import q1.f0_2;
import q1.i0_2;
import q1.x0_2;
import q1.z_2;

public class RecyclerView extends ViewGroup {
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<f0_2> decorations = new ArrayList<>();
    private final ArrayList<x0_2> holders = new ArrayList<>();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private z_2 adapter;
    private VelocityTracker tracker;
    private float lastY;
    private boolean dragging;
    private int contentHeight;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
    }

    /** Size hint only: this list always measures its rows. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Only vertical linear lists are laid out. */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void j(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void i(f0_2 decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void setAdapter(z_2 newAdapter) {
        if (adapter != null) {
            adapter.recyclerView = null;
        }
        removeAllViews();
        holders.clear();
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.recyclerView = this;
        }
        rebuild();
    }

    /** Rebinds every row, reusing existing holders, creating or dropping rows to match the count. */
    public void rebuild() {
        int count = adapter == null ? 0 : adapter.a();
        while (holders.size() > count) {
            x0_2 gone = holders.remove(holders.size() - 1);
            gone.position = -1;
            removeView(gone.itemView);
        }
        for (int p = 0; p < count; p++) {
            if (p == holders.size()) {
                x0_2 created = adapter.f(this, 0);
                holders.add(created);
                addView(created.itemView);
            }
            x0_2 holder = holders.get(p);
            holder.position = p;
            adapter.e(holder, p);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int used = getPaddingTop() + getPaddingBottom();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            measureChildWithMargins(child, widthSpec, 0, unspecified, 0);
            i0_2 lp = (i0_2) child.getLayoutParams();
            used += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        contentHeight = used;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(used, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            i0_2 lp = (i0_2) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            y += lp.topMargin;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + lp.bottomMargin;
        }
        scrollTo(0, getScrollY());
    }

    /** Keeps the scroll inside the content and tells the scroll listeners how far it moved. */
    @Override
    public void scrollTo(int x, int y) {
        int target = Math.max(0, Math.min(y, contentHeight - getHeight()));
        int dy = target - getScrollY();
        if (dy != 0) {
            super.scrollTo(0, target);
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrolled(this, 0, dy);
            }
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev, true);
        return true;
    }

    private boolean track(MotionEvent ev, boolean own) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(ev);
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                dragging = !scroller.isFinished();
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - lastY) > touchSlop) {
                    dragging = true;
                    lastY = y;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                int delta = (int) (lastY - y);
                if (dragging && own && delta != 0) {
                    scrollBy(0, delta);
                    lastY -= delta;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && own) {
                    tracker.computeCurrentVelocity(1000, maxFling);
                    int velocity = (int) tracker.getYVelocity();
                    if (Math.abs(velocity) > minFling) {
                        scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, Math.max(0, contentHeight - getHeight()));
                        postOnAnimation(this::flingStep);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                tracker.recycle();
                tracker = null;
                break;
            default:
                break;
        }
        return dragging;
    }

    private void flingStep() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postOnAnimation(this::flingStep);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (f0_2 decoration : decorations) {
            decoration.b(canvas, this);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof i0_2;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new i0_2(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new i0_2(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new i0_2(p);
    }
}
