/*
 * Inflates the rating layout into an AlertDialog, wires its listeners and shows it, all inside the
 * constructor. The positive button's work is done by DialogShowListener, which gets this owner,
 * the activity and the rating bar. A cancel, such as the back key or a touch outside, calls
 * callback.onRefresh.
 */
package feedback;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import actions.DialogShowListener;
import actions.ResultCallback;

import com.aurelhubert.simpleratingbar.SimpleRatingBar;
import com.selririx.qrcode.R;

import compat.AppContextHolder;

/** Builds and shows the rating dialog; callback is told when it closes. */
public final class DialogOwner {
    public final Object dialog;
    public final ResultCallback callback;

    public DialogOwner(AppContextHolder activity, ResultCallback callback) {
        this.callback = callback;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null);
        SimpleRatingBar ratingBar = view.findViewById(R.id.ratingBar);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.P.mView = view;
        // The click is replaced on show by DialogShowListener, so the button does not just close.
        builder.setPositiveButton(R.string.rate, null);
        AlertDialog created = builder.create();
        // Stored before show, so the show listener can already reach it through this owner.
        dialog = created;
        created.setOnShowListener(new DialogShowListener(this, activity, ratingBar));
        created.setOnCancelListener(d -> callback.onRefresh());
        created.show();
    }
}
