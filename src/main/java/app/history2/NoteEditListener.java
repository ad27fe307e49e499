/*
 * Saves an edited note: the confirm click writes the note through dbHelper.setNote keyed by the
 * record's time. It then updates the in-memory record at the stored list position, refreshes the
 * list and dismisses the dialog.
 */
package app.history2;

import android.content.DialogInterface;

import com.selririx.qrcode.HistoryActivity;

import shared.HistoryOwner;

public final class NoteEditListener implements DialogInterface.OnClickListener {
    public final HistoryOwner owner;
    public final long recordTime;
    public final String note;
    public final int position;

    public NoteEditListener(HistoryOwner owner, long recordTime, String note, int position) {
        this.owner = owner;
        this.recordTime = recordTime;
        this.note = note;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((HistoryActivity) this.owner.host).dbHelper.setNote(this.note, this.recordTime);
        HistoryAdapter adapter = ((HistoryActivity) this.owner.host).adapter;
        // The position is not range-checked here, so it must still index this record's slot in the
        // adapter list.
        HistoryRecord rst = (HistoryRecord) adapter.records.get(this.position);
        rst.note = this.note;
        adapter.records.set(this.position, rst);
        adapter.notifyDataSetChanged();
        ((HistoryActivity) this.owner.host).adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
