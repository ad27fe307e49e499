// Stand-in for the preference library's click listener: called when a row is clicked.
package h1;

import androidx.preference.Preference;

public interface m_2 {
    boolean a(Preference preference);
}
