// Stand-in for the preference library's PreferenceFragmentCompat: a framework PreferenceFragment with its manager (u) and key lookup (a).
package h1;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import androidx.preference.Preference;

public class s_2 extends PreferenceFragment {
    public x_2 u;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        u = new x_2(getPreferenceManager());
    }

    public Preference a(CharSequence key) {
        return (Preference) findPreference(key);
    }
}
