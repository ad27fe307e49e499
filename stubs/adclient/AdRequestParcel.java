// Stand-in for the ad SDK's request parcel: the fields the app's helpers read.
package adclient;

import android.os.Bundle;

public final class AdRequestParcel {
    public RequestInfo requestInfo;
    public String requestString;
    public Bundle networkExtras;
}
