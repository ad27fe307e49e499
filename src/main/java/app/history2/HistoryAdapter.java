/*
 * Shows a list of HistoryRecord entries as rows inflated from listview_stat, each with a
 * type-colored icon, the type name, the note, the time and a star. onCreateViewHolder looks up the
 * row views once, stores them in a HistoryViewHolder, keeps the parent's Context and attaches a
 * click listener. onBindViewHolder reads the record at the given position and fills those views.
 * records must be set before the list is laid out.
 */
package app.history2;

import app.util.BaseHelper;

import barcode.BarcodeSink;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selririx.qrcode.R;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of HistoryRecord objects, cast on each read; SearchKeyListener replaces it and
     * DeleteRecordListener removes from it by position.
     */
    public List records;
    public BarcodeSink presenter;
    public Context context;
    
    @Override
    public final int getItemCount() {
        return this.records.size();
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HistoryViewHolder historyViewHolder = (HistoryViewHolder)holder;
        final ImageView iconView = historyViewHolder.iconView;
        final ImageView starView = historyViewHolder.starView;
        final TextView dateView = historyViewHolder.dateView;
        // The icon view's background must be a GradientDrawable for this cast; its color comes
        // from the record's type.
        final GradientDrawable background = (GradientDrawable)iconView.getBackground();
        final int type = ((HistoryRecord) this.records.get(position)).type;
          
        background.setColor(BaseHelper.getTypeColor(this.context, type));
        Drawable drawable = this.context.getResources().getDrawable(BaseHelper.getTypeIcon(((HistoryRecord) this.records.get(position)).type), null);

        // White with SRC_IN keeps the icon's shape from its alpha but paints every visible pixel
        // white.
        drawable.setTint(Color.WHITE);
        drawable.setTintMode(PorterDuff.Mode.SRC_IN);

        iconView.setImageDrawable(drawable);
        historyViewHolder.labelView.setText(BaseHelper.getTypeName(((HistoryRecord) this.records.get(position)).type, this.context, false));
        historyViewHolder.recordView.setText(((HistoryRecord) this.records.get(position)).note);
        // Both branches set text, color and typeface because holders are reused: a row that showed
        // today's record must be reset to grey and normal.
        if (DateUtils.isToday(((HistoryRecord) this.records.get(position)).time)) {
            dateView.setText(BaseHelper.formatShortDateTime(this.context, ((HistoryRecord) this.records.get(position)).time));
            dateView.setTextColor(this.context.getResources().getColor(R.color.colorAccent));
            dateView.setTypeface(null, Typeface.BOLD);
        }
        else {
            dateView.setText(BaseHelper.formatShortDateTime(this.context, ((HistoryRecord) this.records.get(position)).time));

            dateView.setTextColor(this.context.getResources().getColor(R.color.colorGreyText));
            dateView.setTypeface(null, Typeface.NORMAL);
        }
        // starred is a Boolean unboxed here; each branch sets the background so a reused row never
        // keeps the previous record's star.
        if (!((HistoryRecord) this.records.get(position)).starred) {
            starView.setBackground(this.context.getResources().getDrawable(R.drawable.ic_star_border_black_24dp, null));
           
        }
        else {
            starView.setBackground(this.context.getResources().getDrawable(R.drawable.ic_star_black_24dp, null));
        
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_stat, viewGroup, false);
        final HistoryViewHolder historyViewHolder = new HistoryViewHolder(inflate);
        historyViewHolder.iconView = (ImageView)inflate.findViewById(R.id.icon2);
        historyViewHolder.dateView = (TextView)inflate.findViewById(R.id.date);
        historyViewHolder.labelView = (TextView)inflate.findViewById(R.id.label);
        historyViewHolder.recordView = (TextView)inflate.findViewById(R.id.record);
       
        historyViewHolder.starView = (ImageView)inflate.findViewById(R.id.imageView1);
        // onBindViewHolder uses this context, so it depends on a holder having been created first.
        this.context = viewGroup.getContext();
        // Mode 0 makes the listener open the record dialog; it reads the holder's position at
        // click time, not at bind time.
        inflate.setOnClickListener(new HistoryClickListener(this, 0, historyViewHolder));
        return historyViewHolder;
    }
}
