// Stand-in for the ad SDK's binder proxy base: writes the descriptor and transacts on the binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class pf implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public pf(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public final Parcel P0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    // Sends data (then recycled) and returns the reply; the caller recycles it.
    public final Parcel T1(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
    }

    public final void V1(Parcel data, int code) {
        T1(data, code).recycle();
    }
}
