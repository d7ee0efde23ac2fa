/*
 * Represents a season as an optional id, title and number plus a list of MediatekaItem entries,
 * exposed through HasItems. kotlinx serialization rebuilds it through the bitmask constructor,
 * which puts an empty list in place of missing items; it can also be written to an Android parcel
 * field by field. getDisplayTitle gives a label that falls back to the season number when the
 * title is blank. Equality and hashing cover all four fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.LazyKt;

@Serializable
public final class MediatekaSeason implements Parcelable, HasItems {
    public static final SeasonCompanion Companion = new SeasonCompanion();

    public static final Parcelable.Creator<MediatekaSeason> CREATOR = new SearchResultsCreator(1);

    /**
     * One slot per serialized property in declaration order; only index 3, the items list, holds a
     * serializer built on first use, and the other slots stay null.
     */
    public static final Lazy[] serializers;

    public final String id;

    public final String title;

    public final Integer number;

    public final List<MediatekaItem> items;

    static {
        SerializerInitializer initializer = new SerializerInitializer(16);
        // PUBLICATION mode lets several threads run the initializer at once but keeps the first
        // value published, so no lock is taken.
        serializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)};
    }

    public MediatekaSeason(String str, String str2, Integer num, List list) {
        this.id = str;
        this.title = str2;
        this.number = num;
        this.items = list;
    }

    // Deserialization constructor: each bit of i marks a field that was present.
    public MediatekaSeason(int i, String str, String str2, Integer num, List<MediatekaItem> list) {
        this.id = (i & 1) == 0 ? null : str;
        if ((i & 2) == 0) {
            this.title = null;
        } else {
            this.title = str2;
        }
        if ((i & 4) == 0) {
            this.number = null;
        } else {
            this.number = num;
        }
        // Unlike the other three fields, a missing items element becomes the shared empty list
        // instead of null, so an object decoded without that element still returns a list from
        // getItems.
        if ((i & 8) == 0) {
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = list;
        }
    }

    @Override
    public final List<MediatekaItem> getItems() {
        return this.items;
    }

    public final String getDisplayTitle() {
        Integer num = this.number;
        // The number is clamped to at least 1: null, 0 or -3 all become 1, while 4 stays 4.
        int intValue = Math.max(num != null ? num.intValue() : 0, 1);
        String str = this.title;
        // Falls back to text built from the clamped number only when the title is null or empty; a
        // title made of spaces is still returned as is.
        return (str == null || str.length() == 0) ? Strings.concat(intValue, "") : str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.getClass();
        out.writeString(this.id);
        out.writeString(this.title);
        Integer num = this.number;
        // The number goes out as a flag int, 0 for null or 1 followed by the value, so the reader
        // must check the flag before reading a second int.
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        Iterator iterator = ParcelUtils.writeSizeAndIterate(this.items, out);
        // Items are written one after another in list order, each through its own writeToParcel
        // with the same flags.
        while (iterator.hasNext()) {
            ((MediatekaItem) iterator.next()).writeToParcel(out, flags);
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediatekaSeason)) {
            return false;
        }
        MediatekaSeason mediatekaSeason = (MediatekaSeason) other;
        if (!Intrinsics.areEqual(this.id, mediatekaSeason.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, mediatekaSeason.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, mediatekaSeason.number)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, mediatekaSeason.items);
    }

    public int hashCode() {
        String str = this.id;
        int idHash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.title;
        int titleHash = (idHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.number;
        // Folds the fields as ((id * 31 + title) * 31 + number) * 31 + items, with null fields
        // counting as 0.
        return this.items.hashCode() + ((titleHash + (num != null ? num.hashCode() : 0)) * 31);
    }

    public String toString() {
        return Strings.startBuilder("MediatekaSeason(id=", this.id, ", title=", this.title, ", number=")
                .append(this.number).append(", items=").append(this.items).append(")").toString();
    }

}
