// Stand-in for the ad SDK's adapter creator parcel (a type only).
package com.google.android.gms.internal.ads;

public final class fq {
}
