// Stand-in for the ad SDK's initialization callback (kind 1): hands the adapter status to the initializer.
package com.google.android.gms.internal.ads;

import adsclient.MobileAdsInitializer;

import java.util.List;

public final class ce0 {
    public final Object target;

    public ce0(int kind, Object target) {
        this.target = target;
    }

    public void a(List adapterStatus) {
        ((MobileAdsInitializer) target).complete(adapterStatus);
    }
}
