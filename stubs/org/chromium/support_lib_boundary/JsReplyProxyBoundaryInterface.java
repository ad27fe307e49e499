// Stand-in for the WebView support boundary: the proxy a JS message is answered through.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
