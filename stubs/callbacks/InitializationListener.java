// Stand-in for the app's ad SDK start listener: keeps and logs the status it is told.
package callbacks;

import android.util.Log;

import java.util.List;

public class InitializationListener {
    public List status;

    public void onInitializationComplete(List status) {
        this.status = status;
        Log.d("MainActivity", "Ad SDK initialized, adapters: " + status.size());
    }
}
