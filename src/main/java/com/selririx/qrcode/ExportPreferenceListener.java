/*
 * Handles a click on the export preference by passing the settings fragment's activity to
 * BaseHelper.exportHistoryCsv. Returning false leaves the preference's default click handling in
 * place.
 */
package com.selririx.qrcode;

import androidx.preference.Preference;

import app.util.BaseHelper;

public final class ExportPreferenceListener implements Preference.OnPreferenceClickListener {

    public final SettingActivity.SettingsFragment fragment;

    public ExportPreferenceListener(SettingActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        BaseHelper.exportHistoryCsv(fragment.activity);
        return false;
    }
}
