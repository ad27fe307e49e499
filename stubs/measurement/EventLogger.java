// Stand-in for the measurement SDK's event logger: writes events and user properties to android.util.Log.
package measurement;

import android.util.Log;

public class EventLogger extends analytics.EventLogger {
    public void setProperty(long timestamp, Object value, String origin, String name) {
        Log.d("Measurement", "Property " + name + " (" + origin + ") at " + timestamp + ": " + value);
    }
}
