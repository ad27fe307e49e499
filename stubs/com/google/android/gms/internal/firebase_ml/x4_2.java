// Stand-in for the SDK's string helpers: plain concatenation.
package com.google.android.gms.internal.firebase_ml;

public final class x4_2 {
    public static String i(String text, int value) {
        return text + value;
    }

    public static String g(int first, int second, String text1, String text2) {
        return text1 + first + text2 + second;
    }

    public static String l(StringBuilder builder, String text1, String text2) {
        return builder.append(text1).append(text2).toString();
    }
}
