// Stand-in for the ad SDK's parcel creators: reads what ParcelWriter wrote (2 AdResponseParcel, 7 VideoOptionsParcel).
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.BaseHelper;

public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = BaseHelper.validateObjectHeader(in);
        int status = 0;
        String responseId = null;
        String adapter = null;
        AdResponseParcel nested = null;
        IBinder binder = null;
        boolean[] flags = new boolean[5];
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int field = (char) header;
            if (kind == 7 && field >= 2 && field <= 4) {
                flags[field] = BaseHelper.readBoolean(in, header);
            } else if (kind == 2 && field == 1) {
                status = BaseHelper.readInt(in, header);
            } else if (kind == 2 && field == 2) {
                responseId = BaseHelper.readString(in, header);
            } else if (kind == 2 && field == 3) {
                adapter = BaseHelper.readString(in, header);
            } else if (kind == 2 && field == 4) {
                nested = (AdResponseParcel) BaseHelper.readParcelable(in, header, AdResponseParcel.CREATOR);
            } else if (kind == 2 && field == 5) {
                binder = BaseHelper.readBinder(in, header);
            } else {
                BaseHelper.skipField(in, header);
            }
        }
        BaseHelper.ensureAtEnd(in, end);
        if (kind == 7) {
            return new VideoOptionsParcel(flags[2], flags[3], flags[4]);
        }
        return new AdResponseParcel(status, responseId, adapter, nested, binder);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 7 ? new VideoOptionsParcel[size] : new AdResponseParcel[size];
    }
}
