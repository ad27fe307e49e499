/*
 * Shows the settings screen. The activity sets the toolbar logo and a title padded with two
 * leading spaces, then puts a SettingsFragment into the content area. The fragment loads the
 * preference XML and keeps its activity in a field that the click listeners in this package read.
 * On resume it loads the vibration switch and sensitivity summary from stored values and attaches
 * the delete, export and privacy listeners. It listens for shared-preference changes only between
 * onResume and onPause, so summaries stay current while the screen is visible.
 */
package com.selririx.qrcode;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import compat.ActivityActionBar;
import compat.AppContextHolder;

import coreview.ViewCompat;

import toolbar.ToolbarWrapper;

/**
 * This activity shows the app settings.
 */
public class SettingActivity extends AppContextHolder {

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        ActivityActionBar actionBar = getActivityActionBar();
        // Each call changes only the bit passed as the mask, so these two calls turn on logo use
        // and home display without clearing other options.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
        // The casts assume the action bar's decor is a ToolbarWrapper; any other decor type would
        // throw ClassCastException.
        ToolbarWrapper toolbar = (ToolbarWrapper) actionBar.decor;
        toolbar.logo = toolbar.toolbar.getContext().getDrawable(R.drawable.ic_settings_white_24dp);
        toolbar.updateLogo();
        String title = "  " + getString(R.string.title_setting);
        ToolbarWrapper toolbar2 = (ToolbarWrapper) actionBar.decor;
        // Because titleSet is set before the check, the accessibility pane title is always updated
        // whenever the title is shown.
        toolbar2.titleSet = true;
        Toolbar toolbar3 = toolbar2.toolbar;
        toolbar2.title = title;
        // The title is only pushed to the Toolbar when DISPLAY_SHOW_TITLE is set in displayOptions; otherwise
        // it is just kept in title.
        if ((toolbar2.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
            toolbar3.setTitle(title);
            if (toolbar2.titleSet) {
                ViewCompat.setAccessibilityPaneTitle(toolbar3.getRootView(), title);
            }
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        final SettingsFragment fragment = new SettingsFragment(0);
        // replace removes whatever fragment is in the content area. commit schedules the change
        // rather than running it at once.
        transaction.replace(android.R.id.content, fragment);
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button works as up navigation by closing this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * If the value of the Preference changes then it will be updated accordingly.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * Assigned in onCreate from getActivity(). The listeners read it, so it is only valid
         * after onCreate has run.
         */
        public Activity activity;

        public SettingsFragment() {}

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
            activity = getActivity();
        }

        @Override
        public final void onPause() {
            super.onPause();
            // Undoes the registration made in onResume, so no change callbacks arrive while the
            // fragment is paused.
            PreferenceManager preferenceManager = getPreferenceScreen().getPreferenceManager();
            (preferenceManager != null ? preferenceManager.getSharedPreferences() : null).unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public final void onResume() {
            super.onResume();
            PreferenceManager preferenceManager = getPreferenceScreen().getPreferenceManager();
            (preferenceManager != null ? preferenceManager.getSharedPreferences() : null).registerOnSharedPreferenceChangeListener(this);

            // Reads the values stored in Shared Preferences for the Preferences and update the value of the Preferences.
            SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);

            // Set vibration setting as per value stored.
            boolean getVibration = prefs.getBoolean("enableVibration", true);
            SwitchPreference vibraPref = (SwitchPreference) findPreference("enableVibration");
            vibraPref.setChecked(getVibration);

            // Set sensitivity setting as per value stored.
            Preference sensitivityPref = findPreference("sensitivitySetting");
            // Sensitivity is stored as a string index into the sensitivitySetting array. When
            // nothing is stored, the default "2" shows the third entry as the summary.
            String sensitivity = prefs.getString("sensitivitySetting", "2");
            // A stored value that is not a number, or that lies past the array's end, throws here.
            sensitivityPref.setSummary(getResources().getStringArray(R.array.sensitivitySetting)[Integer.parseInt(sensitivity)]);

            // The listeners are attached again on every resume; each set call replaces the
            // previous listener.
            Preference pref = findPreference("delete");
            pref.setOnPreferenceClickListener(new DeleteConfirmListener(this));

            pref = findPreference("export");
            pref.setOnPreferenceClickListener(new ExportPreferenceListener(this));

            pref = findPreference("privacyPolicy");
            pref.setOnPreferenceClickListener(new PrivacyPolicyListener(this));
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // findPreference returns null for keys not on this screen, and the instanceof check
            // below skips those.
            Preference pref = findPreference(key);
            if (pref instanceof EditTextPreference) {
                pref.setSummary(((EditTextPreference) pref).getText());
            }
            if (key.equals("sensitivitySetting")) {
                // The stored string is parsed as an index, so a stored "1" shows the second array
                // entry as the summary.
                String sensitivity = prefs.getString("sensitivitySetting", "0");
                pref.setSummary(getResources().getStringArray(R.array.sensitivitySetting)[Integer.parseInt(sensitivity)]);
            }
        }

        /**
         * The int argument is ignored. The activity creates the fragment through this constructor.
         */
        public SettingsFragment(int i) {}

    }


}
