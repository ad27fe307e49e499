// Stand-in for the lifecycle library's Lifecycle: its events.
package androidx.lifecycle;

public abstract class Lifecycle {
    /**
     * Only ON_START and ON_STOP exist here, while the library's Event also has ON_CREATE,
     * ON_RESUME, ON_PAUSE, ON_DESTROY and ON_ANY.
     */
    public enum Event {
        ON_START,
        ON_STOP
    }
}
