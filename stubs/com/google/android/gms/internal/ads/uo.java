// Stand-in for the ad SDK's native ad (a type only).
package com.google.android.gms.internal.ads;

public final class uo {
}
