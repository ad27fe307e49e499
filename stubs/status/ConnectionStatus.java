// Stand-in for the Play services connection result: holds its status code.
package status;

public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
