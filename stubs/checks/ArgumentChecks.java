// Stand-in for the play-services argument checks.
package checks;

public final class ArgumentChecks {
    public static void checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
