// Stand-in for the ad SDK's video controller interface.
package ads.client;

import android.os.IInterface;

public interface VideoController extends IInterface {
    float getAspectRatio();

    float getCurrentPosition();

    float getVolume();

    VideoLifecycleCallbacksProxy getVideoLifecycleCallbacks();

    void setVideoLifecycleCallbacks(VideoLifecycleCallbacksProxy callbacks);
}
