// Stand-in for the WebView support library's profile store interface.
package androidx.webkit;

import java.util.List;

import webkit.Profile;

public interface ProfileStore {
    boolean deleteProfile(String name);

    List getAllProfileNames();

    Profile getOrCreateProfile(String name);

    Profile getProfile(String name);
}
