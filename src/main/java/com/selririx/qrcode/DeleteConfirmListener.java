package com.selririx.qrcode;

import androidx.preference.Preference;

import com.google.android.gms.internal.ads.y3_2;

/**
 * Runs when the delete row is tapped and asks for confirmation before any history is removed.
 */
public final class DeleteConfirmListener implements Preference.OnPreferenceClickListener {

    public final SettingActivity.SettingsFragment fragment;

    public DeleteConfirmListener(SettingActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference pref) {
        y3_2 builder = new y3_2(fragment.activity);
        f.b_2 params = (f.b_2) builder.v;
        params.f = params.a.getText(R.string.areyousure);
        // Only the yes button clears the history; no just dismisses the dialog.
        builder.d(android.R.string.yes, new ClearHistoryListener(this));
        DismissDialogListener listener = new DismissDialogListener();
        params.i = params.a.getText(android.R.string.no);
        params.j = listener;
        builder.c().show();
        return false;
    }

}
