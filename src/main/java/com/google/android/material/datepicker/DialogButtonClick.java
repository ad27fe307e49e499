/*
 * Click handler for two dialog buttons, chosen by kind. Kind 6 closes the calendar dialog and
 * clears its reference. Any other kind acts as the rating dialog's button. It reads the star
 * rating, saves the "blacklist" flag and dismisses the dialog. It then opens the app's store page
 * for 4 or 5 stars, or asks for feedback with this click passed to both buttons.
 */
package com.google.android.material.datepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import actions.DialogActionListener;
import actions.DialogShowListener;

import com.aurelhubert.simpleratingbar.SimpleRatingBar;
import com.google.android.gms.internal.ads.CalendarDialogState;
import com.selririx.qrcode.R;

import feedback.DialogOwner;

/**
 * Kind 6: the calendar dialog's close button (target is its CalendarDialogState). Kind 7: the rating dialog's positive
 * button (target is its DialogShowListener): 4 or 5 stars open the store page, fewer ask for feedback.
 * Either way the prompt is not raised again ("blacklist").
 */
public final class DialogButtonClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonClick(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 6) {
            CalendarDialogState state = (CalendarDialogState) target;
            // Nulling the dialog makes a second click do nothing.
            if (state.dialog != null) {
                state.dialog.dismiss();
                state.dialog = null;
            }
            return;
        }
        // Every kind other than 6 takes this path, so target must be a DialogShowListener.
        DialogShowListener show = (DialogShowListener) target;
        Activity activity = show.host;
        DialogOwner owner = show.holder;
        AlertDialog dialog = (AlertDialog) owner.dialog;
        int rating = ((SimpleRatingBar) dialog.findViewById(R.id.ratingBar)).getRating();
        String pkg = activity.getPackageName();
        // commit writes synchronously, so the flag is saved before the activity is left below.
        activity.getSharedPreferences(pkg, Context.MODE_PRIVATE).edit().putBoolean("blacklist", true).commit();
        dialog.dismiss();
        if (rating >= 4) {
            // Only the high-rating path resumes the screen here; on the low path the feedback
            // dialog's buttons handle that.
            owner.callback.onRefresh();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
            } catch (ActivityNotFoundException e) {
                // Falls back to the web store page when no app handles the market scheme.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
            }
        } else {
            // Not cancelable, so one of the two buttons must be chosen; each receives this click
            // with action 0 or 1.
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.rate_feedback)
                    .setPositiveButton(R.string.title_email, new DialogActionListener(this, 0))
                    .setNegativeButton(R.string.close, new DialogActionListener(this, 1))
                    .setCancelable(false)
                    .show();
        }
    }
}
