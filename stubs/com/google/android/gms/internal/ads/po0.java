// Stand-in for the ad SDK's JavaScript session holder.
package com.google.android.gms.internal.ads;

public final class po0 {
    public Object u;
}
