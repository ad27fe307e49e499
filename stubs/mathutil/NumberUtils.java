// Stand-in for the core library's math helper.
package mathutil;

public final class NumberUtils {
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
