/*
 * Parcelable record of one ad response: a status code, a response id, an adapter class name, an
 * optional nested response and an optional binder to a ResponseInfo. It converts into a
 * ResponseSummary or an AdResponse for callers, keeping only one level of nesting. writeToParcel
 * emits the fields under numbered headers.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import ads.AdResponse;
import ads.ResponseInfoHolder;
import parcel.BaseParcelable;
import response.ResponseSummary;
import serialization.ParcelWriter;

public final class AdResponseParcel extends BaseParcelable
{

	public static final Parcelable.Creator<AdResponseParcel> CREATOR = new ParcelableCreator(2);

	public final int statusCode;
	public final String responseId;
	public final String adapterClassName;
	/**
	 * Only the three scalar fields of this response survive conversion; anything nested below it
	 * is dropped.
	 */
	public AdResponseParcel nestedResponse;
	/**
	 * Null when no response info is attached; toResponseInfo then returns an AdResponse without a
	 * holder.
	 */
	public IBinder responseInfoBinder;

	public AdResponseParcel(int statusCode, String responseId, String adapterClassName, AdResponseParcel nestedResponse, IBinder responseInfoBinder)
	{
		this.statusCode = statusCode;
		this.responseId = responseId;
		this.adapterClassName = adapterClassName;
		this.nestedResponse = nestedResponse;
		this.responseInfoBinder = responseInfoBinder;
	}

	/**
	 * Builds a summary without touching the binder, and the nested summary's own nested field is
	 * always null.
	 */
	public final ResponseSummary toLightResponseInfo()
	{
		AdResponseParcel nested = this.nestedResponse;
		ResponseSummary nestedInfo = null;
		if (nested != null)
		{
			String adapterClassName = nested.adapterClassName;
			String responseId = nested.responseId;
			int statusCode = nested.statusCode;
			nestedInfo = new ResponseSummary(statusCode, responseId, adapterClassName, null);
		}
		return new ResponseSummary(this.statusCode, this.responseId, this.adapterClassName, nestedInfo);
	}

	public final AdResponse toResponseInfo()
	{
		AdResponseParcel nested = this.nestedResponse;
		ResponseSummary nestedInfo;
		if (nested == null)
		{
			nestedInfo = null;
		}
		else
		{
			String adapterClassName = nested.adapterClassName;
			String responseId = nested.responseId;
			int statusCode = nested.statusCode;
			nestedInfo = new ResponseSummary(statusCode, responseId, adapterClassName, null);
		}
		IBinder binder = this.responseInfoBinder;
		ResponseInfo info;
		if (binder == null)
		{
			info = null;
		}
		else
		{
			// A binder from the same process yields the local ResponseInfo object directly; any
			// other binder is wrapped in a new ResponseInfoProxy.
			IInterface ii = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
			if (ii instanceof ResponseInfo)
			{
				info = (ResponseInfo) ii;
			}
			else
			{
				info = new ResponseInfoProxy(binder);
			}
		}
		ResponseInfoHolder responseInfoHolder = info != null ? new ResponseInfoHolder(info) : null;
		int statusCode = this.statusCode;
		String responseId = this.responseId;
		String adapterClassName = this.adapterClassName;
		return new AdResponse(statusCode, responseId, adapterClassName, nestedInfo, responseInfoHolder);
	}

	@Override
	public final void writeToParcel(Parcel out, int i)
	{
		// Field numbers 1 to 5 go to the writer calls, and the value from beginObjectHeader must
		// reach finishObjectHeader to close the object.
		int size = ParcelWriter.beginObjectHeader(out, 20293);
		ParcelWriter.writeHeader(out, 1, 4);
		out.writeInt(this.statusCode);
		ParcelWriter.writeString(out, 2, this.responseId);
		ParcelWriter.writeString(out, 3, this.adapterClassName);
		ParcelWriter.writeParcelable(out, 4, this.nestedResponse, i);
		ParcelWriter.writeIBinder(out, 5, this.responseInfoBinder);
		ParcelWriter.finishObjectHeader(out, size);
	}
}
