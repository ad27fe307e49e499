// Stand-in for androidx core's soft-keyboard controller; also an empty rating-dialog callback.
package views;

import android.view.View;

import actions.ResultCallback;

public class ViewRef implements ResultCallback {
    public ViewRef(View view) {
    }

    public ViewRef() {
        this(null);
    }

    /** The history screen has nothing to resume when the rating dialog closes. */
    @Override
    public void onRefresh() {
    }
}
