/*
 * Parcelable, serializable value holding one name that may be null. Equality, hashing and toString
 * depend only on that name. writeToParcel stores just that string, and CREATOR is the factory used
 * to read it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class StartCast implements Parcelable
{
    public static final StartCastCompanion Companion;
    public static final Parcelable.Creator<StartCast> CREATOR;
    public final String name;
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartCast)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((StartCast)o).name);
    }
    
    @Override
    public final int hashCode() {
        final String name = this.name;
        int hashCode;
        // A null name hashes to 0, which matches equals treating two null names as equal.
        if (name == null) {
            hashCode = 0;
        }
        else {
            hashCode = name.hashCode();
        }
        return hashCode;
    }
    
    @Override
    public final String toString() {
        return BuilderHelper.concat("StartCast(name=", this.name, ")");
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Forces a null check on the parcel.
        parcel.getClass();
        parcel.writeString(this.name);
    }
    
    static {
        Companion = new StartCastCompanion();
        CREATOR = new ParcelCreatorFactory(0);
    }
    
    public StartCast(final String name) {
        this.name = name;
    }
    
    /**
     * Bit 0 of n tells whether name was supplied. If the bit is clear, name becomes the empty
     * string; for example, a mask of 0 gives "".
     */
    public StartCast(final int n, final String name) {
        if ((n & 0x1) == 0x0) {
            this.name = "";
            return;
        }
        this.name = name;
    }
}
