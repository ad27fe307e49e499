/*
 * Forwards profile store calls to the WebView boundary object given at construction. Profiles
 * arrive as invocation handlers, which ProxyCaster casts to ProfileBoundaryInterface and
 * BarcodeSink wraps with type 4. Profile names and delete results pass through unchanged.
 */
package webkit.support;

import androidx.webkit.ProfileStore;

import barcode.BarcodeSink;

import boundary.ProxyCaster;

import java.lang.reflect.InvocationHandler;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

import webkit.Profile;

/**
 * Adapts the WebView's profile store boundary; every call first checks that the profile feature
 * is supported.
 */
public final class ProfileStoreAdapter implements ProfileStore {

    public static ProfileStoreAdapter instance;
    public final ProfileStoreBoundaryInterface boundary;

    public ProfileStoreAdapter(
            ProfileStoreBoundaryInterface profileStoreBoundaryInterface) {
        this.boundary = profileStoreBoundaryInterface;
    }

    @Override
    public final boolean deleteProfile(String str) {
        // An unsupported feature throws the error built by ApiGuard.unsupportedError before the
        // boundary is touched. The same guard opens each method.
        if (!ApiGuard.profileFeature.isSupported()) {
            throw ApiGuard.unsupportedError();
        }
        return this.boundary.deleteProfile(str);
    }

    @Override
    public final List getAllProfileNames() {
        if (!ApiGuard.profileFeature.isSupported()) {
            throw ApiGuard.unsupportedError();
        }
        return this.boundary.getAllProfileNames();
    }

    @Override
    public final Profile getOrCreateProfile(String str) {
        if (!ApiGuard.profileFeature.isSupported()) {
            throw ApiGuard.unsupportedError();
        }
        // getOrCreateProfile and getProfile wrap handlers the same way, so callers get the same
        // Profile type from both.
        return new BarcodeSink(4, (ProfileBoundaryInterface) ProxyCaster.castTo(ProfileBoundaryInterface.class, this.boundary.getOrCreateProfile(str)));
    }

    /**
     * Returns the named profile, or null when the store has none under that name.
     */
    @Override
    public final Profile getProfile(String str) {
        if (!ApiGuard.profileFeature.isSupported()) {
            throw ApiGuard.unsupportedError();
        }
        InvocationHandler profile = this.boundary.getProfile(str);
        if (profile != null) {
            return new BarcodeSink(4, (ProfileBoundaryInterface) ProxyCaster.castTo(ProfileBoundaryInterface.class, profile));
        }
        return null;
    }
}
