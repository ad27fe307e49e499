// Stand-in for the ad SDK's settings manager client: no mediation adapters, starting completes at once.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.Collections;
import java.util.List;

public class is {
    public ce0 callback;

    public List getAdapterStatus() throws RemoteException {
        return Collections.emptyList();
    }

    public void setInitializationCallback(ce0 callback) throws RemoteException {
        this.callback = callback;
    }

    public void setAdapterCreator(dq adapterCreator) throws RemoteException {
    }

    public void initialize() {
        if (callback != null) {
            callback.a(Collections.emptyList());
        }
    }
}
