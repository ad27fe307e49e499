// Stand-in for the play-services precondition checks.
package common;

import android.os.Looper;

public final class Preconditions {
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgument(boolean condition) {
        checkArgument(condition, null);
    }

    /**
     * Returns nothing, unlike the play-services check, which hands back the checked reference.
     */
    public static void checkNotNull(Object value) {
        checkNotNull(value, "null reference");
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotMainThread(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkNotHandlerThread() {
        if (Looper.myLooper() != null) {
            throw new IllegalStateException("Must not be called on a handler thread");
        }
    }
}
