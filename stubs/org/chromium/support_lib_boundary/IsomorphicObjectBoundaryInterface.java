// Stand-in for the WebView support boundary: an object that can carry a peer made on first request.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> peerFactory);
}
