/*
 * Receiving side of the AdListener protocol: Q3 maps each incoming number to a callback, reading
 * any argument from the parcel first, and subclasses supply the callbacks themselves.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.rf;

public abstract class AdListenerStub extends qf implements AdListener {
	public AdListenerStub() {
		super("com.google.android.gms.ads.internal.client.IAdListener");
	}

	@Override
	public final boolean Q3(int i, Parcel parcel, Parcel reply) {
		int readInt;
		switch (i) {
			case 1:
				onAdClicked();
				break;
			case 2:
				readInt = parcel.readInt();
				rf.f(parcel);
				onAdFailedToLoad(readInt);
				break;
			case 3:
				onAdClosed();
				break;
			case 4:
				onAdLeftApplication();
				break;
			case 5:
				onAdOpened();
				break;
			case 6:
				onAdImpression();
				break;
			case 7:
				onAdCompleted();
				break;
			case 8:
				// Reads the response with AdResponseParcel.CREATOR, so this read must match what
				// AdListenerProxy.onAdLoaded writes.
				AdResponseParcel adResponseParcel = (AdResponseParcel) rf.b(parcel, AdResponseParcel.CREATOR);
				rf.f(parcel);
				onAdLoaded(adResponseParcel);
				break;
			case 9:
				onAdSwipeGesture();
				break;
			default:
				return false;
		}
		// Every handled code writes a no-exception reply.
		reply.writeNoException();
		return true;
	}
}
