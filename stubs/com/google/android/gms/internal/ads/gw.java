// Stand-in for the ad SDK's background executor holder.
package com.google.android.gms.internal.ads;

import adsutil.AdExecutors;

import java.util.concurrent.Executor;

public final class gw {
    public static final Executor a = AdExecutors.BACKGROUND;
}
