package webkit.support;

import java.util.HashSet;

/**
 * Keeps every created instance in a static set.
 */
public final class InstanceTracker {

    /**
     * Instances are added on construction and never removed here, so every one stays reachable.
     */
    public static final HashSet instances = new HashSet();

    public InstanceTracker() {
        instances.add(this);
    }
}
