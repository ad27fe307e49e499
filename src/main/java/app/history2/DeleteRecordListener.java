/*
 * Handles the confirm click of a delete dialog for one history entry. It deletes the row from the
 * record table by its id, then drops the entry at the stored list position from the activity's
 * adapter and refreshes the list. After that it shows a short toast, bumps the activity's
 * updateCount and dismisses the dialog.
 */
package app.history2;

import android.content.DialogInterface;
import android.widget.Toast;

import com.selririx.qrcode.HistoryActivity;
import com.selririx.qrcode.R;

import shared.HistoryOwner;

public final class DeleteRecordListener implements DialogInterface.OnClickListener {
    public final HistoryOwner owner;
    public final long recordId;
    public final int position;

    public DeleteRecordListener(HistoryOwner owner, long recordId, int position) {
        this.owner = owner;
        this.recordId = recordId;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        com.google.android.gms.internal.vision.HistoryDatabase database = ((HistoryActivity) this.owner.host).dbHelper;
        database.open();

        // The where clause is built from a long, and _id is the table's primary key, so at most
        // one row is deleted.
        database.database.delete("record", "_id=" + this.recordId, null);

        database.close();

        HistoryActivity historyActivity = (HistoryActivity) this.owner.host;
        HistoryAdapter adapter = historyActivity.adapter;
        int position = this.position;
        try {
            adapter.records.remove(position);

        } catch (IndexOutOfBoundsException ex) {
            // the row may already be gone from the list
        }
        historyActivity.adapter.notifyDataSetChanged();
        historyActivity.adapter.notifyDataSetChanged();
        Toast.makeText(historyActivity, R.string.deleted, Toast.LENGTH_SHORT).show();

        ++historyActivity.updateCount;
        dialog.dismiss();

    }
}
