// Stand-in for androidx core's ContextCompat: permission check.
package corecontent;

import android.content.Context;

public class ContextPermissions {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
