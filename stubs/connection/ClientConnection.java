// Stand-in for the Play services client connection: holds its client.
package connection;

import api.ApiClient;

public class ClientConnection {
    public ApiClient client;

    public void resume() {
    }
}
