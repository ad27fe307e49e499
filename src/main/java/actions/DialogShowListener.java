/*
 * Once the owner's dialog is shown, fits its controller button with a mode-7 DialogButtonClick
 * that points back at this listener. DialogActionListener later reaches holder and host through
 * such a click's target.
 */
package actions;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.aurelhubert.simpleratingbar.SimpleRatingBar;
import com.google.android.material.datepicker.DialogButtonClick;

import feedback.DialogOwner;
import compat.AppContextHolder;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DialogOwner holder;
    public final AppContextHolder host;

    /**
     * The rating bar argument is not stored.
     */
    public DialogShowListener(DialogOwner owner, AppContextHolder context, SimpleRatingBar simpleRatingBar) {
        this.holder = owner;
        this.host = context;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        ((AlertDialog) this.holder.dialog).controller.button.setOnClickListener(new DialogButtonClick(7, this));
    }
}
