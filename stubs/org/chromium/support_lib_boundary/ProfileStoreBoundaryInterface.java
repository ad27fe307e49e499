// Stand-in for the WebView support boundary: the store of WebView profiles.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;
import java.util.List;

public interface ProfileStoreBoundaryInterface {
    boolean deleteProfile(String name);

    List<String> getAllProfileNames();

    InvocationHandler getOrCreateProfile(String name);

    InvocationHandler getProfile(String name);
}
