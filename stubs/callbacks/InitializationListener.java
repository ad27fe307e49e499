// Stand-in for the app's ad SDK start listener: logs the status it is told.
package callbacks;

import android.util.Log;

import java.util.List;

public class InitializationListener {
    public void onInitializationComplete(List status) {
        Log.d("MainActivity", "Ad SDK initialized, adapters: " + status.size());
    }
}
