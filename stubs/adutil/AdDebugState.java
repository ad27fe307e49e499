// Stand-in for the ad SDK's debug-logging state.
package adutil;

public final class AdDebugState {
    public static final Object lock = new Object();
    public static boolean enabled;
}
