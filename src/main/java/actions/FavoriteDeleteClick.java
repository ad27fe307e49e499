package actions;

import android.view.View;

import com.selririx.qrcode.HistoryActivity;
import com.selririx.qrcode.R;
import com.google.android.gms.internal.ads.RecordDialogState;
import com.google.android.gms.internal.ads.y3_2;

import shared.HistoryOwner;
import app.history2.HistoryRecord;
import app.history2.DeleteRecordListener;
import com.selririx.qrcode.DismissDialogListener;
import f.b_2;
import ui.AlertDialog2;

/**
 * Click handler for a history row dialog: mode 0 toggles the star and any other mode asks before
 * deleting the record.
 */
public final class FavoriteDeleteClick implements View.OnClickListener {
    public final HistoryRecord item;
    public final int mode;
    public final int position;
    public final RecordDialogState state;

    public FavoriteDeleteClick(RecordDialogState state, HistoryRecord historyItem, int position, int mode) {
        this.mode = mode;
        this.state = state;
        this.item = historyItem;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RecordDialogState dialogState = this.state;
                // The flag is flipped before setFavorite runs, so the owner receives the new
                // starred state, not the old one.
                boolean wasStarred = dialogState.starred;
                dialogState.starred = !wasStarred;
                int i = this.position;
                HistoryRecord item = this.item;
                // It was not starred before, so show the filled star.
                if (!wasStarred) {
                    dialogState.starView.setImageResource(R.drawable.ic_star_black_24dp);
                    HistoryOwner historyOwner = dialogState.owner;
                    if (historyOwner != null) {
                        historyOwner.setFavorite(i, item.recordId, dialogState.starred);
                        return;
                    }
                    return;
                }
                dialogState.starView.setImageResource(R.drawable.ic_star_border_black_24dp);
                HistoryOwner historyAdapter = dialogState.owner;
                if (historyAdapter != null) {
                    historyAdapter.setFavorite(i, item.recordId, dialogState.starred);
                    return;
                }
                return;
            default:
                RecordDialogState deleteState = this.state;
                // The current dialog is closed and its reference cleared before the confirmation
                // opens, even when no owner is set.
                AlertDialog2 alertDialog2 = deleteState.dialog;
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                }
                deleteState.dialog = null;
                HistoryOwner owner = deleteState.owner;
                if (owner != null) {
                    long recordId = this.item.recordId;
                    y3_2 builder = new y3_2((HistoryActivity) owner.activity);
                    b_2 params = (b_2) builder.v;
                    params.f = params.a.getText(R.string.areyousure);
                    // The record id and list position go to the listener attached to the yes
                    // button.
                    DeleteRecordListener deleteListener = new DeleteRecordListener(owner, recordId, this.position);
                    builder.d(android.R.string.yes, deleteListener);
                    DismissDialogListener dismissListener = new DismissDialogListener();
                    params.i = params.a.getText(android.R.string.no);
                    params.j = dismissListener;
                    builder.c().show();
                    return;
                }
                return;
        }
    }
}
