// Stand-in for the material bottom bar's menu view: the horizontal row holding the item views.
package bottomnav;

import android.content.Context;
import android.widget.LinearLayout;

public class BottomMenuView extends LinearLayout {
    /** When on, unchecked items show only their icon. */
    boolean mShiftingMode;

    public BottomMenuView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
