package app.history2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the row views that HistoryAdapter.onCreateViewHolder() looks up once for each inflated row.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public ImageView starView;
    public TextView recordView;

    public TextView labelView;
    public TextView dateView;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
