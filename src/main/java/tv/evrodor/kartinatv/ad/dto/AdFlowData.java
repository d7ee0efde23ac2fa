/*
 * An immutable pair of nullable strings, page and blockId, that can be sent through a Parcel or
 * built by the serializer exposed through Companion. writeToParcel writes page and then blockId,
 * and CREATOR reads them back in that order. Equality, hashing and toString all use both fields.
 * The int-mask constructors choose which arguments to keep, so a cleared bit or a set bit can
 * force a field to null.
 */
package tv.evrodor.kartinatv.ad.dto;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BuilderHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import unnamed.SerializerProvider2;

public final class AdFlowData implements Parcelable {
    public static final SerializerProvider2 Companion;
    public static final Parcelable.Creator<AdFlowData> CREATOR;
    public final String page;
    public final String blockId;
    static {
        Companion = new SerializerProvider2();
        CREATOR = new Parcelable.Creator<AdFlowData>() {
            // Reads page then blockId, the order writeToParcel writes.
            @Override
            public AdFlowData createFromParcel(Parcel parcel) {
                return new AdFlowData(parcel.readString(), parcel.readString());
            }

            @Override
            public AdFlowData[] newArray(int size) {
                return new AdFlowData[size];
            }
        };
    }

    /**
     * Serialization constructor. Bit 1 keeps page and bit 2 keeps blockId; a missing bit stores
     * null whatever was passed. Example: flags 2 with ("p", "b") gives page null and blockId "b".
     */
    public AdFlowData(int flags, String page, String blockId, SerializationConstructorMarker constructor) {
        if ((flags & 1) == 0) {
            this.page = null;
        } else {
            this.page = page;
        }
        if ((flags & 2) == 0) {
            this.blockId = null;
            return;
        }
        this.blockId = blockId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdFlowData)) {
            return false;
        }
        AdFlowData data = (AdFlowData) other;
        if (!Intrinsics.areEqual(this.page, data.page)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blockId, data.blockId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0. Example: page null and blockId "a" give 0 * 31 + 97 = 97.
        int result;
        if (this.page == null) {
            result = 0;
        } else {
            result = this.page.hashCode();
        }
        int i = 0;
        if (this.blockId != null) {
            i = this.blockId.hashCode();
        }
        return result * 31 + i;
    }

    @Override
    public String toString() {
        return BuilderHelper.join("AdFlowData(page=", this.page, ", blockId=", this.blockId, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.page);
        parcel.writeString(this.blockId);
    }

    public AdFlowData() {
        // Mask 3 sets both bits, so both fields end up null.
        this(null, null, 3, null);
    }

    public AdFlowData(String page, String blockId) {
        this.page = page;
        this.blockId = blockId;
    }

    public AdFlowData(String page, String blockId, int i, DefaultConstructorMarker constructor) {
        // Here a set bit discards the argument: bit 1 nulls page and bit 2 nulls blockId. Example:
        // i = 1 with ("p", "b") gives (null, "b").
        this((i & 1) != 0 ? null : page, (i & 2) != 0 ? null : blockId);
    }
}
