// Stand-in for the Play services connection result.
package status;

public class ConnectionStatus {
    /**
     * The code is ignored here; ConnectionResult keeps it and returns it from getErrorCode.
     */
    public ConnectionStatus(int code) {
    }
}
