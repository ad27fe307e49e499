// Stand-in for the WebView support boundary: a web message port.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
