// Stand-in for the WebView support boundary: a WebView profile.
package org.chromium.support_lib_boundary;

public interface ProfileBoundaryInterface {
}
