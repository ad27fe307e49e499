// Stand-in for the Play services connection callbacks: receives a connection status.
package connection;

import status.ConnectionStatus;

public interface ConnectionListener {
    void deliver(ConnectionStatus status);
}
