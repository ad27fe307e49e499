// Stand-in for the WebView support boundary: a web message's payload (type 0 string, 1 array buffer).
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
