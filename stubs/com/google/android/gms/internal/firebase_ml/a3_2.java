// Stand-in for the ML kit's context-bound service object (obfuscated name).
package com.google.android.gms.internal.firebase_ml;

import android.content.Context;

public class a3_2 {
    public a3_2(Context context) {
    }
}
