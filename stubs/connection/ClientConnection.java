// Stand-in for the Play services client connection: holds its client; resume clears the paused flag.
package connection;

import api.ApiClient;

public class ClientConnection {
    public ApiClient client;
    public boolean paused;

    public void resume() {
        paused = false;
    }
}
