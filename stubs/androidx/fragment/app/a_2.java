// Stand-in for the fragment library's string-concatenation helpers.
package androidx.fragment.app;

public final class a_2 {
    public static String o(String a, String b, String c) {
        return a + b + c;
    }

    public static String r(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }
}
