// Stand-in for the preference library's PreferenceManager: the screen (g) and the SharedPreferences (b()) of a framework PreferenceManager.
package h1;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.preference.PreferenceScreen;

public class x_2 {
    public final PreferenceManager manager;
    public final Object g;

    public x_2(PreferenceManager manager) {
        this.manager = manager;
        g = new PreferenceScreen(this);
    }

    public SharedPreferences b() {
        return manager.getSharedPreferences();
    }
}
