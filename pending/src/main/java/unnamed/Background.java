/*
 * Holds a pair of nullable strings, horizontal and vertical, and carries them through Android
 * parcels and kotlinx serialization. Parcel writing, equality, hashing and the text form all
 * handle the two fields in the same order, horizontal first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Background implements Parcelable {
    public static final BackgroundCompanion Companion = new BackgroundCompanion();

    public static final Parcelable.Creator<Background> CREATOR = new ParcelCreator(9);

    public final String horizontal;

    public final String vertical;

    public Background(String str, String str2) {
        this.horizontal = str;
        this.vertical = str2;
    }

    // Deserialization constructor: each bit of i marks a field that was present.
    public Background(int i, String str, String str2) {
        // Bit 0 (value 1) gates horizontal and bit 1 (value 2) gates vertical. A clear bit leaves
        // that field null whatever string was passed, so i = 2 keeps only str2.
        this.horizontal = (i & 1) == 0 ? null : str;
        if ((i & 2) == 0) {
            this.vertical = null;
        } else {
            this.vertical = str2;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.getClass();
        // Whatever reads this parcel must read the two strings in this same order. writeString
        // carries nulls itself, so no extra presence flag is written.
        out.writeString(this.horizontal);
        out.writeString(this.vertical);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Background)) {
            return false;
        }
        Background background = (Background) other;
        if (!Intrinsics.areEqual(this.horizontal, background.horizontal)) {
            return false;
        }
        return Intrinsics.areEqual(this.vertical, background.vertical);
    }

    public int hashCode() {
        String str = this.horizontal;
        // Nulls hash as 0, so two null fields give 0; otherwise the result is 31 times the
        // horizontal hash plus the vertical hash.
        int horizontalHash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.vertical;
        return horizontalHash + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        return ParcelUtils.join("Background(horizontal=", this.horizontal, ", vertical=", this.vertical, ")");
    }

}
