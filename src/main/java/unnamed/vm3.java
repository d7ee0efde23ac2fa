/*
 * Runtime exception whose message appends the parcel's current data position and total size.
 */
package unnamed;

import android.os.Parcel;

public final class vm3 extends RuntimeException {
    public vm3(String str, Parcel parcel) {
        super(str + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
