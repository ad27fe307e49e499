// Stand-in for the analytics SDK's logger: each channel writes to android.util.Log.
package analytics;

import android.util.Log;

public class Logger {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel error = new Channel(Log.ERROR);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object... args) {
            StringBuilder text = new StringBuilder(message);
            for (Object arg : args) {
                text.append(", ").append(arg);
            }
            Log.println(priority, "Measurement", text.toString());
        }

        public void logValue(Object value, String message) {
            log(message, value);
        }
    }
}
