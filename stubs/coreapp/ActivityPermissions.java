// Stand-in for androidx core's ActivityCompat: runtime permission request.
package coreapp;

import android.app.Activity;

public class ActivityPermissions {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Skips the check androidx core makes for null or empty permission names, which throws
        // IllegalArgumentException there.
        activity.requestPermissions(permissions, requestCode);
    }
}
