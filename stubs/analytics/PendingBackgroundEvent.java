// Stand-in for the analytics SDK's pending "went to background" event: its holder and times.
package analytics;

import com.google.android.gms.internal.vision.HistoryDatabase;

public class PendingBackgroundEvent {
    public HistoryDatabase holder;
    public long timestamp;
    public long elapsed;
}
