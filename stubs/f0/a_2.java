// Stand-in for androidx core's DrawableCompat: tint and tint mode.
package f0;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static void g(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    public static void i(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }
}
