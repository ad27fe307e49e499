// Stand-in for the Kotlin runtime's parameter null check.
package checks;

public final class Nulls {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
