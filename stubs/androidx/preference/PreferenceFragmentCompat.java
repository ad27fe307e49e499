// Stand-in for the preference library's PreferenceFragmentCompat: a framework PreferenceFragment whose rows are the library's Preferences.
package androidx.preference;

import android.preference.PreferenceFragment;

/**
 * Extends the framework PreferenceFragment, not an androidx Fragment as the library's class does.
 */
public class PreferenceFragmentCompat extends PreferenceFragment {
    @Override
    public Preference findPreference(CharSequence key) {
        return (Preference) super.findPreference(key);
    }
}
