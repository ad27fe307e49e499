// Stand-in for the preference library's SwitchPreference: an on/off row stored as a boolean.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

public class SwitchPreference extends Preference {
    private boolean checked;

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets checked and stores it. */
    public void setChecked(boolean checked) {
        // Stores the value and notifies on every call, even when it is unchanged, unlike
        // TwoStatePreference, which stores it only on a change or the first set and notifies only
        // on a change.
        this.checked = checked;
        persistBoolean(checked);
        notifyChanged();
    }

    @Override
    protected void onClick() {
        if (callChangeListener(!checked)) {
            setChecked(!checked);
        }
        super.onClick();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setChecked(restorePersistedValue ? getPersistedBoolean(checked) : (Boolean) defaultValue);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        ViewGroup frame = view.findViewById(android.R.id.widget_frame);
        Switch toggle = new Switch(getContext());
        toggle.setId(android.R.id.switch_widget);
        // The row takes the click; the switch only shows the state.
        toggle.setClickable(false);
        toggle.setFocusable(false);
        frame.addView(toggle);
        frame.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        ((Switch) view.findViewById(android.R.id.switch_widget)).setChecked(checked);
    }
}
