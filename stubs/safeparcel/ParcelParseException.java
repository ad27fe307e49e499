// Stand-in for the ad SDK's safe-parcel parse error.
package safeparcel;

import android.os.Parcel;

public class ParcelParseException extends RuntimeException {
    public ParcelParseException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
