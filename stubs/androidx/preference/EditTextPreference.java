// Stand-in for the preference library's EditTextPreference: a row holding its text.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class EditTextPreference extends Preference {
    private String text;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always null here, because nothing ever sets text, unlike the library, which loads the
     * persisted string.
     */
    public String getText() {
        return text;
    }
}
