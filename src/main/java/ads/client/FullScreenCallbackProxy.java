/*
 * Remote FullScreenListener over an IBinder: each callback passes a parcel from P0 to V1 with its
 * own number, from 1 for loaded through 5 for left-application, and loads write the response
 * through rf.c.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.rf;

public final class FullScreenCallbackProxy extends pf implements FullScreenListener
{

	public FullScreenCallbackProxy(IBinder binder, String descriptor, int i)
	{
		super(binder, descriptor, i);
	}



	@Override
	public final void onAdLoaded(AdResponseParcel adResponseParcel)
	{
		Parcel parcel = P0();
		rf.c(parcel, adResponseParcel);
		V1(parcel, 1);
	}

	@Override
	public final void onAdOpened()
	{
		V1(P0(), 2);
	}

	@Override
	public final void onAdClosed()
	{
		V1(P0(), 3);
	}

	@Override
	public final void onAdClicked()
	{
		V1(P0(), 4);
	}

	@Override
	public final void onAdLeftApplication()
	{
		V1(P0(), 5);
	}
}
