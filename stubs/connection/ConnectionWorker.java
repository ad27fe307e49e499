// Stand-in for the Play services connection worker: holds the callbacks it reports to.
package connection;

public class ConnectionWorker {
    public ConnectionListener callbacks;
}
