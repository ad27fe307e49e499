// Stand-in for the analytics SDK's event logger: writes each event to android.util.Log.
package analytics;

import android.os.Bundle;
import android.util.Log;

public class EventLogger {
    public void logEvent(long timestamp, Bundle params, String origin, String name) {
        Log.d("Measurement", "Event " + name + " (" + origin + ") at " + timestamp + ": " + params);
    }
}
