// Stand-in for the measurement SDK's preferences: session values held in memory.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class Prefs {
    public final AtomicBoolean newSession = new AtomicBoolean();
    public final AtomicLong sessionTimestamp = new AtomicLong();
    public final AtomicReference<String> referrer = new AtomicReference<>();
    public long sessionTimeout = 30 * 60 * 1000L;

    // A session is due once the timeout has passed since the last recorded session time.
    public boolean shouldStartSession(long now) {
        return now - sessionTimestamp.get() > sessionTimeout;
    }
}
