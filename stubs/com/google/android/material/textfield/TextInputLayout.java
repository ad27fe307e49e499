// Stand-in for the material text input layout: a vertical LinearLayout around the EditText;
// setHint() sets the hint shown on that EditText.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Puts the hint on each child EditText, unlike the material layout, which shows it as its own
     * floating label.
     */
    public void setHint(CharSequence hint) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                ((EditText) getChildAt(i)).setHint(hint);
            }
        }
    }
}
