// Stand-in for the ad SDK's initializer: starts a local client (no network) and tells the queued listeners.
package adsclient;

import android.content.Context;

import callbacks.InitializationListener;

import com.google.android.gms.internal.ads.is;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MobileAdsInitializer {
    private static MobileAdsInitializer instance;

    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public final ArrayList<InitializationListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public is client;

    public static synchronized MobileAdsInitializer getInstance() {
        if (instance == null) {
            instance = new MobileAdsInitializer();
        }
        return instance;
    }

    public static List toInitializationStatus(List adapterStatus) {
        return Collections.unmodifiableList(adapterStatus);
    }

    public void ensureClient(Context context) {
        if (client == null) {
            client = new is();
        }
    }

    public void startInitialization() {
        client.initialize();
    }

    // Called by the client's initialization callback once the start is done.
    public void complete(List adapterStatus) {
        ArrayList<InitializationListener> told;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            told = new ArrayList<>(listeners);
            listeners.clear();
        }
        List status = toInitializationStatus(adapterStatus);
        for (InitializationListener listener : told) {
            listener.onInitializationComplete(status);
        }
    }
}
