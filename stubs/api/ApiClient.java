// Stand-in for the Play services API client: disconnecting logs the reason.
package api;

import android.util.Log;

public class ApiClient {
    public void disconnect(String reason) {
        Log.d("ApiClient", reason);
    }
}
