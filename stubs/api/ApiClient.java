// Stand-in for the Play services API client: disconnecting clears its flag and logs the reason.
package api;

import android.util.Log;

public class ApiClient {
    public boolean connected;

    public void disconnect(String reason) {
        connected = false;
        Log.d("ApiClient", reason);
    }
}
