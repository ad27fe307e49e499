// Stand-in for the material bottom sheet behavior: startSettling() moves the sheet to a state
// (5 hidden: slid down by its height; otherwise shown in place).
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public void startSettling(View child, int state, boolean fling) {
        // Only animates translationY; material's behavior moves the sheet with ViewDragHelper,
        // sets the settling state and notifies its callbacks.
        child.animate().translationY(state == 5 ? child.getHeight() : 0f).start();
    }
}
