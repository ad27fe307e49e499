/*
 * Remote VideoController over an IBinder: the lifecycle-callbacks getter and setter exchange
 * parcels through T1 and V1 using numbers 11 and 8.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.rf;

public final class VideoControllerProxy extends pf implements VideoController
{
	public VideoControllerProxy(IBinder iBinder)
	{
		super(iBinder, "com.google.android.gms.ads.internal.client.IVideoController", 0);
	}

	@Override
	public final float getAspectRatio()
	{
		// Not supported by this proxy; always throws.
		throw null;
	}

	@Override
	public final float getCurrentPosition()
	{
		// Not supported by this proxy; always throws.
		throw null;
	}

	@Override
	public final float getVolume()
	{
		// Not supported by this proxy; always throws.
		throw null;
	}

	@Override
	public final VideoLifecycleCallbacksProxy getVideoLifecycleCallbacks()
	{
		// The returned parcel is recycled before returning, on both the null-binder path and the
		// non-null-binder path.
		Parcel data = T1(P0(), 11);
		IBinder iBinder = data.readStrongBinder();
		VideoLifecycleCallbacksProxy callbacks = null;
		if (iBinder != null)
		{
			// A same-process binder that already is a VideoLifecycleCallbacksProxy is reused, any
			// other non-null binder is wrapped in a new proxy, and a null binder yields null.
			IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
			if (iInterface instanceof VideoLifecycleCallbacksProxy)
			{
				callbacks = (VideoLifecycleCallbacksProxy) iInterface;
			}
			else
			{
				callbacks = new VideoLifecycleCallbacksProxy(iBinder);
			}
		}
		data.recycle();
		return callbacks;
	}

	@Override
	public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacksProxy callbacks)
	{
		Parcel parcel = P0();
		rf.e(parcel, callbacks);
		V1(parcel, 8);
	}
}
