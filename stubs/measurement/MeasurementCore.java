// Stand-in for the measurement SDK's core: holds its parts and the checks that they exist.
package measurement;

import java.time.Clock;

public class MeasurementCore {
    public Prefs prefs;
    public Logger logger;
    public EventLogger events;
    public final Config config = new Config();
    public final Clock clock = Clock.systemUTC();
    public boolean active;
    private final Store store = new Store();

    public Store getStore() {
        return store;
    }

    public boolean isActive() {
        return active;
    }

    public static void ensurePrefs(Prefs prefs) {
        if (prefs == null) {
            throw new IllegalStateException("Prefs not created");
        }
    }

    public static void ensureLogger(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Logger not created");
        }
    }

    public static void ensureEvents(EventLogger events) {
        if (events == null) {
            throw new IllegalStateException("Event logger not created");
        }
    }
}
