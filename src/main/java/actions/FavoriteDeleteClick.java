/*
 * Handles two buttons of a record dialog in one class. Mode 0 toggles the record's favourite star:
 * it flips RecordDialogState.starred, swaps the icon and passes the new value to the owner's
 * setFavorite. Any other mode closes the record dialog and opens a yes/no prompt whose yes button
 * gives the record id and list position to DeleteRecordListener.
 */
package actions;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.selririx.qrcode.HistoryActivity;
import com.selririx.qrcode.R;
import com.google.android.gms.internal.ads.RecordDialogState;

import shared.HistoryOwner;
import app.history2.HistoryRecord;
import app.history2.DeleteRecordListener;
import com.selririx.qrcode.DismissDialogListener;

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
                boolean wasStarred = dialogState.starred;
                // Flipped before the owner call, so setFavorite receives the new state; a record
                // that was unstarred is saved as true.
                dialogState.starred = !wasStarred;
                int i = this.position;
                HistoryRecord item = this.item;
                // wasStarred false means the record has just become a favourite, so the filled
                // star is shown.
                if (!wasStarred) {
                    dialogState.starView.setImageResource(R.drawable.ic_star_black_24dp);
                    HistoryOwner historyOwner = dialogState.owner;
                    // Without an owner, the flag and icon still change but nothing is stored.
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
                // The record dialog closes before the prompt appears, so cancelling the prompt
                // does not bring it back.
                AlertDialog dialog = deleteState.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                deleteState.dialog = null;
                HistoryOwner owner = deleteState.owner;
                if (owner != null) {
                    long recordId = this.item.recordId;
                    AlertDialog.Builder builder = new AlertDialog.Builder((HistoryActivity) owner.activity);
                    AlertController.AlertParams params = builder.P;
                    params.mMessage = params.mContext.getText(R.string.areyousure);
                    DeleteRecordListener deleteListener = new DeleteRecordListener(owner, recordId, this.position);
                    builder.setPositiveButton(android.R.string.yes, deleteListener);
                    DismissDialogListener dismissListener = new DismissDialogListener();
                    // The no button only runs DismissDialogListener and leaves the record
                    // untouched.
                    params.mNegativeButtonText = params.mContext.getText(android.R.string.no);
                    params.mNegativeButtonListener = dismissListener;
                    builder.create().show();
                    return;
                }
                return;
        }
    }
}
