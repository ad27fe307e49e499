// Stand-in for the preference library's Preference: a framework Preference whose row click calls listener x.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import h1.m_2;

public class Preference extends android.preference.Preference {
    public m_2 x;

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the summary. */
    public void u(CharSequence summary) {
        setSummary(summary);
    }

    @Override
    protected void onClick() {
        if (x != null) {
            x.a(this);
        }
    }
}
