/*
 * Holds a list of Integer values and writes it into a Parcel. A cu.L/cu.N pair brackets the whole
 * object, and a second pair with tag 1 brackets the list field, which carries the size followed by
 * each value as an int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class mt5 extends k1 {
    public static final Parcelable.Creator<mt5> CREATOR = new t85(26);
    public final List r;

    public mt5(ArrayList arrayList) {
        this.r = arrayList;
    }

    /**
     * Needs at least one argument and keeps only the first one's r value; an empty call throws
     * ArrayIndexOutOfBoundsException.
     */
    public static mt5 a(qq5... values) {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(Integer.valueOf(values[0].r));
        return new mt5(arrayList);
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = cu.L(parcel, 20293);
        List list = this.r;
        // A null list writes only the outer bracket, with no field bracket inside it.
        if (list != null) {
            int fieldStart = cu.L(parcel, 1);
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                parcel.writeInt(((Integer) list.get(index)).intValue());
            }
            cu.N(parcel, fieldStart);
        }
        cu.N(parcel, headerStart);
    }
}
