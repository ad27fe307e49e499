// Stand-in for the material floating action button: an ImageButton that scales in on show()
// and scales out (then turns invisible) on hide().
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    private boolean hiding;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        if (getVisibility() == VISIBLE && !hiding) {
            return;
        }
        hiding = false;
        if (getVisibility() != VISIBLE) {
            setScaleX(0f);
            setScaleY(0f);
            setVisibility(VISIBLE);
        }
        animate().scaleX(1f).scaleY(1f).setDuration(150L).start();
    }

    public void hide() {
        if (getVisibility() != VISIBLE || hiding) {
            return;
        }
        hiding = true;
        animate().scaleX(0f).scaleY(0f).setDuration(150L).withEndAction(() -> {
            hiding = false;
            // Ends INVISIBLE, unlike the material button, whose hide() leaves it GONE.
            setVisibility(INVISIBLE);
        }).start();
    }
}
