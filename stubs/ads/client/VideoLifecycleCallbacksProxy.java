// Stand-in for the ad SDK's video lifecycle callbacks proxy: ties a binder to its descriptor.
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.pf;

public final class VideoLifecycleCallbacksProxy extends pf {
    public VideoLifecycleCallbacksProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 0);
    }
}
