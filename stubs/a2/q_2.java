// Stand-in for androidx's vector drawable compat: wraps the resource's drawable.
package a2;

import android.content.res.Resources;
import android.graphics.drawable.DrawableWrapper;

public class q_2 extends DrawableWrapper {
    public q_2(Resources resources, int id, Resources.Theme theme) {
        super(resources.getDrawable(id, theme));
    }

    public static q_2 a(Resources resources, int id, Resources.Theme theme) {
        return new q_2(resources, id, theme);
    }
}
