package feedback;

import android.view.LayoutInflater;
import android.view.View;

import actions.DialogShowListener;
import actions.ResultCallback;

import com.aurelhubert.simpleratingbar.SimpleRatingBar;
import com.google.android.gms.internal.ads.y3_2;
import com.selririx.qrcode.R;

import compat.AppContextHolder;

import f.b_2;

import ui.AlertDialog2;

/** Builds and shows the rating dialog; callback is told when it closes. */
public final class DialogOwner {
    public final Object dialog;
    public final ResultCallback callback;

    public DialogOwner(AppContextHolder activity, ResultCallback callback) {
        this.callback = callback;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null);
        SimpleRatingBar ratingBar = view.findViewById(R.id.ratingBar);
        y3_2 builder = new y3_2(activity);
        ((b_2) builder.v).q = view;
        // The click is replaced on show by DialogShowListener, so the button does not just close.
        builder.d(R.string.rate, null);
        AlertDialog2 created = (AlertDialog2) builder.c();
        dialog = created;
        created.setOnShowListener(new DialogShowListener(this, activity, ratingBar));
        created.setOnCancelListener(d -> callback.onRefresh());
        created.show();
    }
}
