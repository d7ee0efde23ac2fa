/*
 * Holds a type string and a poster string, either of which may be null. The item can travel
 * through kotlinx serialization or an Android Parcel. The mask constructor fills fields during
 * deserialization and the two-argument constructor serves direct creation. CREATOR rebuilds items
 * from a parcel and must read the strings in the order writeToParcel writes them. equals, hashCode
 * and toString all treat null as an ordinary value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class IviPosterItem implements Parcelable {
    public static final IviPosterItemCompanion Companion = new IviPosterItemCompanion();
    public static final Parcelable.Creator<IviPosterItem> CREATOR = new ParcelableFactory(3);
    public final String poster;
    public final String type;

    /**
     * Deserialization constructor. Mask bit 1 keeps type and bit 2 keeps poster; a cleared bit
     * leaves that field null whatever was passed.
     */
    public IviPosterItem(int mask, String type, String poster) {
        if ((mask & 1) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        if ((mask & 2) == 0) {
            this.poster = null;
        } else {
            this.poster = poster;
        }
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IviPosterItem)) {
            return false;
        }
        IviPosterItem iviPosterItem = (IviPosterItem) obj;
        // Two items whose fields are both null are equal, because areEqual matches null with null.
        if (!Intrinsics.areEqual(this.type, iviPosterItem.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poster, iviPosterItem.poster)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String type = this.type;
        int posterHash = 0;
        // Example: type null, poster "a" gives 0 * 31 + "a".hashCode().
        int hashCode = (type == null ? 0 : type.hashCode()) * 31;
        String poster = this.poster;
        if (poster != null) {
            posterHash = poster.hashCode();
        }
        return hashCode + posterHash;
    }

    @Override
    public final String toString() {
        // Fields appear in the order type, then poster.
        return ParcelUtils.concat("IviPosterItem(type=", this.type, ", poster=", this.poster, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // getClass() acts as a null check, so a null parcel throws before anything is written.
        parcel.getClass();
        // Written as type then poster; reading must use the same order.
        parcel.writeString(this.type);
        parcel.writeString(this.poster);
    }

    /**
     * Stores both arguments exactly as given, including nulls, with no mask.
     */
    public IviPosterItem(String type, String poster) {
        this.type = type;
        this.poster = poster;
    }
}
