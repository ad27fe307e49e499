// Stand-in for the preference library's Preference: a framework Preference whose row click calls its click listener.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Built on the framework android.preference.Preference, unlike the library's Preference, which
 * does not extend it.
 */
public class Preference extends android.preference.Preference {
    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    private OnPreferenceClickListener clickListener;

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected void onClick() {
        if (clickListener != null) {
            clickListener.onPreferenceClick(this);
        }
    }
}
