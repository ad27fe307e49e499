/*
 * Static string helpers. substringAfterLastDot returns the text after the last '.' or the whole
 * string when there is no dot.
 */
package app.text;

public abstract class StringsKt extends AbstractStringTrimmer {
    public static final int getLastIndex(CharSequence charSequence) {
        return charSequence.length() - 1;
    }

    public static String substringAfterLastDot(String str) {
        // 46 is '.'; for example "a.b.c" gives "c", and "abc." gives an empty string.
        int lastIndexOf = str.lastIndexOf(46, getLastIndex(str));
        if (lastIndexOf == -1) {
            return str;
        }
        String substring = str.substring(lastIndexOf + 1, str.length());
        return substring;
    }
}
