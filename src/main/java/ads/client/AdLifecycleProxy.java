/*
 * Client-side AdCallback over an IBinder: each method fills a parcel from P0 and hands it to V1
 * with its own number, 1 for clicks and 2 for loads, with the response written through rf.c.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.rf;

public final class AdLifecycleProxy extends pf implements AdCallback
{

	public AdLifecycleProxy(IBinder binder, String descriptor, int i)
	{
		super(binder, descriptor, i);
	}



	@Override
	public final void onAdClicked()
	{
		V1(P0(), 1);
	}

	@Override
	public final void onAdLoaded(AdResponseParcel adResponseParcel)
	{
		Parcel parcel = P0();
		rf.c(parcel, adResponseParcel);
		V1(parcel, 2);
	}
}
