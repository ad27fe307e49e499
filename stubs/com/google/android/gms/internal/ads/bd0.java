// Stand-in for the ad SDK's event reporter (a type only).
package com.google.android.gms.internal.ads;

public final class bd0 {
}
