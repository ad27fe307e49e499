// Stand-in for the preference library's PreferenceScreen: the fragment's screen and its manager (u).
package androidx.preference;

import h1.x_2;

public class PreferenceScreen {
    public final x_2 u;

    public PreferenceScreen(x_2 u) {
        this.u = u;
    }
}
