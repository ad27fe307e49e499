/*
 * Confirms a note edit from a record dialog. When the EditText text differs from the text the
 * dialog opened with, it shows a yes/no prompt whose yes button hands the record time, new text
 * and list position to NoteEditListener. In every case it then closes the record dialog and clears
 * its reference in RecordDialogState.
 */
package actions;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.selririx.qrcode.HistoryActivity;
import com.selririx.qrcode.R;
import com.google.android.gms.internal.ads.RecordDialogState;

import shared.HistoryOwner;
import app.history2.HistoryRecord;
import app.history2.NoteEditListener;
import com.selririx.qrcode.DismissDialogListener;

public final class EditConfirmClick implements View.OnClickListener {
    /**
     * Text the note had when the dialog opened, compared exactly against the field.
     */
    public final String expected;
    public final HistoryRecord item;
    public final int position;
    public final RecordDialogState state;

    public EditConfirmClick(RecordDialogState state, String expectedText, HistoryRecord historyItem, int position) {
        this.state = state;
        this.expected = expectedText;
        this.item = historyItem;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecordDialogState dialogState = this.state;
        EditText editText = dialogState.noteEdit;
        // Any change, letter case included, asks before saving: "Abc" to "abc" shows the prompt.
        if (!this.expected.equals(editText.getText().toString())) {
            // With no owner the edit is dropped with no prompt, but the dialog below is still
            // closed.
            HistoryOwner historyOwner = dialogState.owner;
            if (historyOwner != null) {
                long recordTime = this.item.time;
                // Read at click time, so this is the text the yes button would save.
                String newText = editText.getText().toString();
                AlertDialog.Builder builder = new AlertDialog.Builder((HistoryActivity) historyOwner.activity);
                AlertController.AlertParams params = builder.P;
                params.mMessage = params.mContext.getText(R.string.areyousure2);
                builder.setPositiveButton(android.R.string.yes, new NoteEditListener(historyOwner, recordTime, newText, this.position));
                DismissDialogListener dismissListener = new DismissDialogListener();
                params.mNegativeButtonText = params.mContext.getText(android.R.string.no);
                params.mNegativeButtonListener = dismissListener;
                builder.create().show();
            }
        }
        AlertDialog dialog = dialogState.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Cleared so the null checks in other handlers sharing this state skip a second dismiss.
        dialogState.dialog = null;
    }
}
