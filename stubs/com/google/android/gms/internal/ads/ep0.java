// Stand-in for the ad SDK's request wrapper.
package com.google.android.gms.internal.ads;

import adclient.AdRequestParcel;

public final class ep0 {
    public boolean s;
    public AdRequestParcel d;
}
