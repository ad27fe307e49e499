// Stand-in for the measurement SDK's session flag set: only its type is used.
package com.google.android.gms.internal.measurement;

public final class q6_2 {
}
