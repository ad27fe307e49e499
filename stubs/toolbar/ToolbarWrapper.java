// Stand-in for appcompat's toolbar wrapper: the action bar's display options, title and logo for its toolbar.
package toolbar;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

public class ToolbarWrapper {
    public final Toolbar toolbar;
    public Drawable logo;
    public boolean titleSet;
    public CharSequence title;
    // Bits as in android.app.ActionBar: 1 use logo, 2 show home, 8 show title.
    public int displayOptions = 8;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** The logo shows as the home button, whose click reaches onOptionsItemSelected as android.R.id.home. */
    public void updateLogo() {
        toolbar.setNavigationIcon((displayOptions & 3) == 3 ? logo : null);
    }
}
