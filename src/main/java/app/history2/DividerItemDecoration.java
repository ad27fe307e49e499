/*
 * Paints a horizontal divider drawable between the visible rows of a RecyclerView, spanning the
 * list's width inside its left and right padding; drawing in onDrawOver puts it above the rows.
 */
package app.history2;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent) {
        final Drawable divider = this.divider;
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int n = parent.getChildCount();

        // no divider below the last child
        for (int n2 = 0; n2 < n - 1; ++n2) {
            final View child = parent.getChildAt(n2);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child ending at 120 px with an 8 px bottom margin and a 2 px tall
            // drawable gets bounds from 128 to 130.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            divider.setBounds(left, top, right, divider.getIntrinsicHeight() + top);
            divider.draw(canvas);
        }
    }
}
