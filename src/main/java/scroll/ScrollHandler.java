/*
 * Drives the FAB by the sign of each scroll step; kind is ignored, and the stored activity is cast
 * to HistoryActivity on every call.
 */
package scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.selririx.qrcode.HistoryActivity;

/** Kind 1: hides the history screen's FAB while the list scrolls down, shows it on the way up. */
public final class ScrollHandler extends RecyclerView.OnScrollListener {
    public final Object activity;

    public ScrollHandler(int kind, Object activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        HistoryActivity history = (HistoryActivity) activity;
        // A dy of zero, as on a layout pass, changes nothing.
        if (dy > 0) {
            history.fab.hide();
        } else if (dy < 0) {
            history.fab.show();
        }
    }
}
