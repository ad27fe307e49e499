// Stand-in for the profile installer's broadcast receiver: no baseline profile ships, so a broadcast installs nothing.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Ignores every broadcast, where the library's receiver installs the app's baseline profile on
     * request.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
