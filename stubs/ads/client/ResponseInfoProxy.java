// Stand-in for the ad SDK's response info proxy: asks the remote side through its binder
// (codes in the interface's declaration order).
package ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.rf;

import java.util.List;

public final class ResponseInfoProxy extends pf implements ResponseInfo {
    public ResponseInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo", 0);
    }

    private String readString(int code) {
        Parcel reply = T1(P0(), code);
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override
    public Bundle getExtras() {
        Parcel reply = T1(P0(), 1);
        Bundle extras = (Bundle) rf.b(reply, Bundle.CREATOR);
        reply.recycle();
        return extras;
    }

    @Override
    public String getResponseId() {
        return readString(2);
    }

    @Override
    public String getMediationAdapterClassName() {
        return readString(3);
    }

    @Override
    public List getAdapterResponses() {
        Parcel reply = T1(P0(), 4);
        List list = reply.readArrayList(ResponseInfoProxy.class.getClassLoader());
        reply.recycle();
        return list;
    }

    // No adapter response crosses the binder in this stand-in: the banner never reaches an ad network.
    @Override
    public LoadedAdapterResponse getLoadedAdapterResponse() {
        return null;
    }

    @Override
    public String getMediationNetworkName() {
        return readString(6);
    }
}
