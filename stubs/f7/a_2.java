// Stand-in for a support-library drawable helper: drawable lookup.
package f7;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static Drawable i(Context context, int id) {
        return context.getDrawable(id);
    }
}
