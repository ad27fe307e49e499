// Stand-in for the analytics SDK's preference store: holds the background flag in memory.
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public class PreferenceStore {
    public final AtomicBoolean backgroundFlag = new AtomicBoolean();
}
