// Stand-in for the vision SDK's log event message: only its type is used.
package com.google.android.gms.internal.vision;

public class h1_2 {
}
