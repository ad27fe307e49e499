// Stand-in for the ad SDK's safe-parcel writer: fields as (size << 16 | id) headers, read back by BaseHelper.
package serialization;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    // Writes a long-form header for id and returns where its content starts.
    public static int beginObjectHeader(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void finishObjectHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void writeHeader(Parcel out, int id, int size) {
        if (size >= 0xFFFF) {
            out.writeInt(0xFFFF0000 | id);
            out.writeInt(size);
        } else {
            out.writeInt(size << 16 | id);
        }
    }

    /**
     * A null value writes nothing here; SafeParcelWriter's methods also take a flag that, when
     * set, writes an empty header for null.
     */
    public static void writeString(Parcel out, int id, String value) {
        if (value != null) {
            int start = beginObjectHeader(out, id);
            out.writeString(value);
            finishObjectHeader(out, start);
        }
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginObjectHeader(out, id);
            value.writeToParcel(out, flags);
            finishObjectHeader(out, start);
        }
    }

    public static void writeIBinder(Parcel out, int id, IBinder value) {
        if (value != null) {
            int start = beginObjectHeader(out, id);
            out.writeStrongBinder(value);
            finishObjectHeader(out, start);
        }
    }
}
