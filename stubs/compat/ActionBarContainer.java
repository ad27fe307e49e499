// Stand-in for appcompat's action bar container: the frame holding the toolbar.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class ActionBarContainer extends FrameLayout {
    public ActionBarContainer(Context context) {
        super(context);
    }

    public void setPrimaryBackground(Drawable background) {
        setBackground(background);
    }
}
