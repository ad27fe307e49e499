/*
 * Binds an IBinder to the correlation-id provider descriptor and adds no methods beyond those of
 * pf.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.pf;

public final class CorrelationIdProxy extends pf
{

	public CorrelationIdProxy(IBinder iBinder)
	{
		super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider", 0);
	}
}
