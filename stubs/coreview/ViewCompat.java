// Stand-in for androidx core's ViewCompat: the accessibility pane title call.
package coreview;

import android.view.View;

public class ViewCompat {
    public static void setAccessibilityPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }
}
