// Stand-in for the analytics SDK's component holder: its parts and the checks that they exist.
package analytics;

public class AnalyticsContext {
    public Logger logger;
    public PreferenceStore store;
    public Settings config = new Settings();
    public EventLogger eventLogger;

    public static void checkLogger(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Logger not created");
        }
    }

    public static void checkStore(PreferenceStore store) {
        if (store == null) {
            throw new IllegalStateException("Preference store not created");
        }
    }

    public static void checkEventLogger(EventLogger eventLogger) {
        if (eventLogger == null) {
            throw new IllegalStateException("Event logger not created");
        }
    }
}
