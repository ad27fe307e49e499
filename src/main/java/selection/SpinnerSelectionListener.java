/*
 * One class serves both spinners: kind 2 casts target to HistoryActivity, and any other kind casts
 * it to CalendarDialogState. Each selection writes the new filter into the target and redraws at
 * once.
 */
package selection;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.internal.ads.CalendarDialogState;
import com.selririx.qrcode.HistoryActivity;

/**
 * Kind 2: the history filter spinner (0 all, 1 starred, 2..13 types 1..12); filter becomes the
 * position minus one (-1 all, 0 starred, else the type) and the list reloads. Kind 3: the
 * calendar's category spinner (0 all, else the type); the calendar is marked again.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SpinnerSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 2) {
            HistoryActivity activity = (HistoryActivity) target;
            activity.filter = position - 1;
            // The records are replaced by a fresh query before the notify; position 3 gives filter
            // 2, which is type 2.
            activity.adapter.records = activity.dbHelper.query(activity.filter);
            activity.adapter.notifyDataSetChanged();
        } else {
            CalendarDialogState state = (CalendarDialogState) target;
            // Position 0 maps to -1; any other position is used as the type, so position 4 gives
            // 4.
            state.category = position == 0 ? -1 : position;
            state.calendarView.refresh();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
