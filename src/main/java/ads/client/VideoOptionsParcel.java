/*
 * Parcelable copy of three video option flags, built from a VideoOptions or from raw booleans and
 * written as ints under field numbers 2 to 4.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import ads.VideoOptions;
import parcel.BaseParcelable;
import serialization.ParcelWriter;

public final class VideoOptionsParcel extends BaseParcelable
{

	public static final Parcelable.Creator<VideoOptionsParcel> CREATOR = new ParcelableCreator(7);

	public final boolean customControlsRequested;
	public final boolean startMuted;
	public final boolean clickToExpandRequested;

	public VideoOptionsParcel(VideoOptions videoOptions)
	{
		// Copies the three flags at construction, so later changes to videoOptions are not seen; a
		// null videoOptions throws NullPointerException.
		this(videoOptions.customControlsRequested, videoOptions.startMuted, videoOptions.clickToExpandRequested);
	}

	public VideoOptionsParcel(boolean customControlsRequested, boolean startMuted, boolean clickToExpandRequested)
	{
		this.customControlsRequested = customControlsRequested;
		this.startMuted = startMuted;
		this.clickToExpandRequested = clickToExpandRequested;
	}

	@Override
	public final void writeToParcel(Parcel out, int i)
	{
		int size = ParcelWriter.beginObjectHeader(out, 20293);
		ParcelWriter.writeHeader(out, 2, 4);
		// Each boolean is written as 1 or 0, after a writeHeader call with its field number and 4.
		out.writeInt(this.customControlsRequested ? 1 : 0);
		ParcelWriter.writeHeader(out, 3, 4);
		out.writeInt(this.startMuted ? 1 : 0);
		ParcelWriter.writeHeader(out, 4, 4);
		out.writeInt(this.clickToExpandRequested ? 1 : 0);
		ParcelWriter.finishObjectHeader(out, size);
	}
}
