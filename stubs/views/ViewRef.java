// Stand-in for androidx core's soft-keyboard controller: holds its view; also an empty rating-dialog callback.
package views;

import android.view.View;

import actions.ResultCallback;

public class ViewRef implements ResultCallback {
    public final View view;

    public ViewRef(View view) {
        this.view = view;
    }

    public ViewRef() {
        this(null);
    }

    /** The history screen has nothing to resume when the rating dialog closes. */
    @Override
    public void onRefresh() {
    }
}
