/*
 * Handles a click on the privacy policy preference by starting an ACTION_VIEW intent for its URL
 * from the settings fragment. This lets the system choose a browser or other viewer for the page.
 */
package com.selririx.qrcode;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

public final class PrivacyPolicyListener implements Preference.OnPreferenceClickListener {

    public final SettingActivity.SettingsFragment fragment;

    public PrivacyPolicyListener(SettingActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference pref) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/home"));
        fragment.startActivity(intent);
        return false;
    }
}
