// Stand-in for the preference library's ListPreference: a dialog picks one of android:entries and stores its position ("0", "1", ...).
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    private final CharSequence[] entries;
    private String value;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.entries});
        entries = a.getTextArray(0);
        a.recycle();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        value = restorePersistedValue ? getPersistedString(value) : (String) defaultValue;
        persistString(value);
    }

    @Override
    protected void onClick() {
        int checked = -1;
        for (int i = 0; i < entries.length; i++) {
            if (String.valueOf(i).equals(value)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setSingleChoiceItems(entries, checked, (dialog, which) -> {
                    dialog.dismiss();
                    // Stores the picked position as text, unlike the library's ListPreference,
                    // which stores the matching android:entryValues item.
                    String picked = String.valueOf(which);
                    if (callChangeListener(picked)) {
                        value = picked;
                        persistString(picked);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        super.onClick();
    }
}
