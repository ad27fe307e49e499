// Stand-in for the preference library's EditTextPreference: a row holding its text (l0).
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class EditTextPreference extends Preference {
    public String l0;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
