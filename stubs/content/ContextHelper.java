// Stand-in for androidx core's ContextCompat: drawable lookup.
package content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextHelper {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
