package app.history2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import q1.x0_2;

/**
 * Holds the row views that HistoryAdapter.f() looks up once for each inflated row.
 */
public final class HistoryViewHolder extends x0_2 {
    public ImageView iconView;
    public ImageView starView;
    public TextView recordView;

    public TextView labelView;
    public TextView dateView;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
