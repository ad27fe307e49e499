/*
 * Handles a click on the delete preference by showing a yes/no confirmation dialog. Yes runs
 * ClearHistoryListener and no runs DismissDialogListener.
 */
package com.selririx.qrcode;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

public final class DeleteConfirmListener implements Preference.OnPreferenceClickListener {

    public final SettingActivity.SettingsFragment fragment;

    public DeleteConfirmListener(SettingActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference pref) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
        // The message and negative button are written straight into the builder's AlertParams,
        // which create() reads when building the dialog.
        AlertController.AlertParams params = builder.P;
        params.mMessage = params.mContext.getText(R.string.areyousure);
        builder.setPositiveButton(android.R.string.yes, new ClearHistoryListener(this));
        DismissDialogListener listener = new DismissDialogListener();
        params.mNegativeButtonText = params.mContext.getText(android.R.string.no);
        params.mNegativeButtonListener = listener;
        builder.create().show();
        // Returning false does not mark the click as handled, so the preference's own click
        // handling still runs.
        return false;
    }

}
