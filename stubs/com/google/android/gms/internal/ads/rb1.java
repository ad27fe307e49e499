// Stand-in for a play-services exception base class (obfuscated name).
package com.google.android.gms.internal.ads;

public class rb1 extends Exception {
    public rb1(String message) {
        super(message);
    }

    public rb1(String message, Throwable cause) {
        super(message, cause);
    }
}
