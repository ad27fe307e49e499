// Stand-in for appcompat's resource helper: drawable lookup.
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceHelper {
    public static Drawable getDrawable(Context context, int id) {
        // Plain Context.getDrawable here, without AppCompatResources' tint handling and
        // vector-drawable compatibility.
        return context.getDrawable(id);
    }
}
