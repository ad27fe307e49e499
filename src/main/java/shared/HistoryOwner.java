/*
 * Stores a record's star flag as 1 or 0 in the record table. It then mirrors the flag on the
 * adapter's in-memory record, so the list redraws without a new query.
 */
package shared;

import android.content.ContentValues;

import app.history2.HistoryAdapter;
import app.history2.HistoryRecord;

import com.google.android.gms.internal.vision.HistoryDatabase;
import com.selririx.qrcode.HistoryActivity;

/** The history screen's record actions; host and activity are the same HistoryActivity. */
public final class HistoryOwner {
    public final HistoryActivity host;
    public final HistoryActivity activity;

    public HistoryOwner(HistoryActivity activity) {
        this.host = activity;
        this.activity = activity;
    }

    public final void setFavorite(int position, long recordId, boolean starred) {
        HistoryDatabase db = activity.dbHelper;
        ContentValues values = new ContentValues();
        values.put("star", starred ? 1 : 0);
        db.open();
        // An id with no row updates nothing, yet the list item below still changes.
        db.database.update("record", values, "_id=?", new String[]{String.valueOf(recordId)});
        db.close();
        HistoryAdapter adapter = activity.adapter;
        ((HistoryRecord) adapter.records.get(position)).starred = starred;
        adapter.notifyDataSetChanged();
    }
}
