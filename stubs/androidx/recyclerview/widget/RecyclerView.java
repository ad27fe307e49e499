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

public class RecyclerView extends ViewGroup {
    /** Makes and binds the rows; notifyDataSetChanged() rebinds every row. */
    public abstract static class Adapter {
        public RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        /**
         * Rebuilds the rows at once on this thread; in androidx this only marks the views stale
         * and rebinds them in the next layout pass.
         */
        public void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    /** The row view and the position it is bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Draws over the list after its rows. */
    public abstract static class ItemDecoration {
        public void onDrawOver(Canvas canvas, RecyclerView parent) {
        }
    }

    /** Plain margin layout params of a list row. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private Adapter adapter;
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

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void setAdapter(Adapter newAdapter) {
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
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            ViewHolder gone = holders.remove(holders.size() - 1);
            gone.position = -1;
            removeView(gone.itemView);
        }
        // Every item gets its own holder and child view, kept until the count shrinks; androidx
        // makes holders only for rows on screen and recycles them while scrolling.
        for (int p = 0; p < count; p++) {
            if (p == holders.size()) {
                // View type is always 0 here, where androidx passes getItemViewType(position),
                // whose default is also 0.
                ViewHolder created = adapter.onCreateViewHolder(this, 0);
                holders.add(created);
                addView(created.itemView);
            }
            ViewHolder holder = holders.get(p);
            holder.position = p;
            adapter.onBindViewHolder(holder, p);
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
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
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
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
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
        // Clamps y to 0 through contentHeight minus the view height and shifts every row; androidx
        // RecyclerView ignores scrollTo with a logged warning and scrolls only by relative
        // amounts.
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
        // Decorations only paint over the rows: there is no onDraw pass beneath them and no
        // getItemOffsets spacing, both of which androidx RecyclerView applies.
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }
}
