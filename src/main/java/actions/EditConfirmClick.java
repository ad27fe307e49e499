package actions;

import android.view.View;
import android.widget.EditText;

import com.selririx.qrcode.HistoryActivity;
import com.selririx.qrcode.R;
import com.google.android.gms.internal.ads.RecordDialogState;
import com.google.android.gms.internal.ads.y3_2;

import shared.HistoryOwner;
import app.history2.HistoryRecord;
import app.history2.NoteEditListener;
import com.selririx.qrcode.DismissDialogListener;
import f.b_2;
import ui.AlertDialog2;

/**
 * Confirm button of the note editor: a changed note asks before saving, and the editor closes
 * either way.
 */
public final class EditConfirmClick implements View.OnClickListener {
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
            HistoryOwner historyOwner = dialogState.owner;
            if (historyOwner != null) {
                long recordTime = this.item.time;
                // The text is read at this click, so the confirmation saves what was typed at that
                // moment.
                String newText = editText.getText().toString();
                y3_2 builder = new y3_2((HistoryActivity) historyOwner.activity);
                b_2 params = (b_2) builder.v;
                params.f = params.a.getText(R.string.areyousure2);
                builder.d(android.R.string.yes, new NoteEditListener(historyOwner, recordTime, newText, this.position));
                DismissDialogListener dismissListener = new DismissDialogListener();
                params.i = params.a.getText(android.R.string.no);
                params.j = dismissListener;
                builder.c().show();
            }
        }
        // Runs even after a confirmation is shown, so the editor closes and only the confirmation
        // stays open.
        AlertDialog2 alertDialog2 = dialogState.dialog;
        if (alertDialog2 != null) {
            alertDialog2.dismiss();
        }
        dialogState.dialog = null;
    }
}
