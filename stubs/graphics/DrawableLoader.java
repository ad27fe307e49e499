// Stand-in for androidx core's ResourcesCompat: drawable lookup with a theme.
package graphics;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class DrawableLoader {
    public static Drawable load(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
