// Stand-in for the play-services precondition checks (obfuscated form).
package c4;

public final class z_2 {
    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void b(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void i(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
