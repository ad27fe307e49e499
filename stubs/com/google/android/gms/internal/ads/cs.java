// Stand-in for one of the ad SDK's remote manager interfaces (a type only).
package com.google.android.gms.internal.ads;

public interface cs {
}
