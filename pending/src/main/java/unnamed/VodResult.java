/*
 * A parcelable result holding a list of parcelable items, a type string and an order. Sorting uses
 * order alone, while equals and hashCode use all three fields, so two results can compare as 0 and
 * still be unequal. writeToParcel writes the list, then type, then order, which is the sequence
 * CREATOR must read back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VodResult implements Comparable, Parcelable {

    public static final Creator<VodResult> CREATOR = new ParcelCreatorFactory(18);
    public final List data;
    public final String type;
    public final int order;

    public VodResult(int order, String type, List data) {
        // These getClass calls throw NullPointerException for a null data or type, so neither
        // final field is ever null.
        data.getClass();
        type.getClass();
        this.data = data;
        this.type = type;
        this.order = order;
    }

    @Override
    public final int compareTo(Object obj) {
        VodResult vodResult = (VodResult) obj;
        vodResult.getClass();
        return Intrinsics.compare(this.order, vodResult.order);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VodResult)) {
            return false;
        }
        VodResult vodResult = (VodResult) obj;
        return Intrinsics.areEqual(this.data, vodResult.data) && Intrinsics.areEqual(this.type, vodResult.type) && this.order == vodResult.order;
    }

    @Override
    public final int hashCode() {
        // Matches equals, since order, data and type all feed the hash.
        return Integer.hashCode(this.order) + Compat.hashWith(this.data.hashCode() * 31, this.type, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VodResult(data=");
        sb.append(this.data);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", order=");
        return BuilderHelper.finishWith(this.order, ")", sb);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        // Each element is cast to Parcelable, so data must hold only Parcelable elements or
        // writing throws ClassCastException.
        Iterator iterator = BuilderHelper.writeSizeAndIterate(this.data, parcel);
        while (iterator.hasNext()) {
            parcel.writeParcelable((Parcelable) iterator.next(), i);
        }
        parcel.writeString(this.type);
        parcel.writeInt(this.order);
    }
}
