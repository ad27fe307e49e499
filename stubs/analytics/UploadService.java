// Stand-in for the analytics upload service: holds its parts; processing the queue only logs (no network).
package analytics;

import java.time.Clock;

public class UploadService {
    public Worker worker;
    public ServiceHost host;
    public ServiceState state;
    public LocalStore localStore;
    public ServiceMetadata metadata;
    public Batcher batcher;
    public ServiceComponent component;
    public UploadQueue queue;
    public UploadScheduler scheduler;
    public int expectedComponents;
    public int initializedComponents;
    public boolean initialized;
    private final Settings settings = new Settings();
    private final Logger logger = new Logger();

    public Worker getWorker() {
        return worker;
    }

    public Settings getSettings() {
        return settings;
    }

    public Logger logger() {
        return logger;
    }

    public Clock getClock() {
        return Clock.systemUTC();
    }

    public static void checkInitialized(ServiceComponent component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    public void processQueue() {
        getWorker().checkOnThread();
        checkInitialized(queue);
        logger.debug.log("Processing upload queue");
    }
}
