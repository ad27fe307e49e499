/*
 * Remote AdListener: each callback takes a parcel from P0, adds any argument, and passes it to V1
 * with a number that matches a case in AdListenerStub.Q3, so the numbers on both sides must change
 * together.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.rf;

public final class AdListenerProxy extends pf implements AdListener
{

	public AdListenerProxy(IBinder iBinder)
	{
		// This descriptor must equal the one AdListenerStub passes to its superclass, or the two
		// sides will not pair.
		super(iBinder, "com.google.android.gms.ads.internal.client.IAdListener", 0);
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
		V1(parcel, 8);
	}

	@Override
	public final void onAdClosed()
	{
		V1(P0(), 3);
	}

	@Override
	public final void onAdLeftApplication()
	{
		V1(P0(), 4);
	}

	@Override
	public final void onAdOpened()
	{
		V1(P0(), 5);
	}

	@Override
	public final void onAdImpression()
	{
		V1(P0(), 6);
	}

	@Override
	public final void onAdCompleted()
	{
		V1(P0(), 7);
	}

	@Override
	public final void onAdSwipeGesture()
	{
		V1(P0(), 9);
	}

	@Override
	public final void onAdFailedToLoad(int i)
	{
		Parcel parcel = P0();
		parcel.writeInt(i);
		// Failed-to-load uses 2 and loaded uses 8; Q3 reads exactly one int for 2.
		V1(parcel, 2);
	}
}
