// Stand-in for the Kotlin runtime's intrinsic checks.
package kotlinjvm;

import java.util.Objects;

public final class Intrinsics {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // The message lacks the calling class and method that Kotlin's check names from the
            // stack.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
