// Stand-in for the Play services internal connection listener: both API callbacks in one type.
package apiinternal;

import api.ConnectionCallbacks;
import api.ConnectionFailedListener;

public interface ConnectionListener extends ConnectionCallbacks, ConnectionFailedListener {
}
