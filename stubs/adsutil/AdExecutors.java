// Stand-in for the ad SDK's executors: daemon thread pools.
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class AdExecutors {
    private static final ThreadFactory DAEMON = runnable -> {
        Thread thread = new Thread(runnable, "ads");
        thread.setDaemon(true);
        return thread;
    };
    public static final Executor BACKGROUND = Executors.newCachedThreadPool(DAEMON);
    public static final Executor SECONDARY = Executors.newSingleThreadExecutor(DAEMON);
}
