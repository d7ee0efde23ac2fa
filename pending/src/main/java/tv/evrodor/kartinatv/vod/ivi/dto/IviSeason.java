/*
 * Holds one season of a video-on-demand title: its id, title, number, episode list, optional
 * episode count, a fake flag and the time it was fetched. Instances come from the kotlinx
 * serializer through the bitmask constructor, from the defaults constructor, or from the direct
 * constructor, and absent values fall back to fixed defaults, with requestTime taking the current
 * clock. writeToParcel lays the fields out in a fixed order, so whatever reads the parcel back
 * must use that same order. equals and hashCode cover every field, requestTime included.
 */
package tv.evrodor.kartinatv.vod.ivi.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

import unnamed.BuilderHelper;
import unnamed.ChildSerializerFactory;
import unnamed.Compat;
import unnamed.Itemized;
import unnamed.IviSeasonCompanion;
import unnamed.ParcelableFactory;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.h12;
import unnamed.jh0;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.zr3;
import kotlinx.serialization.Serializable;

/**
 * Parcelable season whose items are written as IviEpisode entries.
 */
@Serializable
public final class IviSeason implements Parcelable, Itemized {
    public static final IviSeasonCompanion Companion = new IviSeasonCompanion();
    /**
     * One slot per serialized field, in the order id, title, number, items, episodeCount, fake,
     * requestTime; only slot 3 (items) holds a lazily built serializer.
     */
    public static final Lazy[] $childSerializers;
    public final long id;
    public final List items;
    /**
     * Nullable, but an absent value becomes 0 rather than null on both defaulting paths.
     */
    public final Integer episodeCount;
    public final boolean fake;
    public final long requestTime;
    public final String title;
    public final int number;

    static {
        ChildSerializerFactory factory = new ChildSerializerFactory(20);
        $childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(h12.PUBLICATION, factory), null, null, null};
    }

    // Used by the serializer: each bit of seen marks a field present in the input.
    public IviSeason(int seen, long id, String title, int number, List items, Integer episodeCount, boolean fake, long requestTime, zr3 serializationConstructorMarker) {
        // Bit k of seen stands for the k-th field in serializer order. For example, seen = 5 keeps
        // id and number, while title becomes "", items becomes the empty list, episodeCount 0,
        // fake false and requestTime the current time.
        this.id = (seen & 1) == 0 ? 0L : id;
        if ((seen & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((seen & 4) == 0) {
            this.number = 0;
        } else {
            this.number = number;
        }
        if ((seen & 8) == 0) {
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = items;
        }
        if ((seen & 16) == 0) {
            this.episodeCount = 0;
        } else {
            this.episodeCount = episodeCount;
        }
        if ((seen & 32) == 0) {
            this.fake = false;
        } else {
            this.fake = fake;
        }
        // The clock is read at construction, so two decodes of the same input without requestTime
        // get different times and are not equal.
        if ((seen & 64) == 0) {
            this.requestTime = System.currentTimeMillis();
        } else {
            this.requestTime = requestTime;
        }
    }

    @Override
    public final List getItem() {
        return items;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * An empty title is turned into null so that one null check picks the fallback, which joins
     * the fixed "Сезон: " text with the season number through Compat.concatNumber.
     */
    public final String displayTitle() {
        String str = this.title;
        if (!(str.length() > 0)) {
            str = null;
        }
        if (str == null) {
            return Compat.concatNumber(number,"Сезон: ");

        }
        return str;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IviSeason)) {
            return false;
        }
        IviSeason iviSeason = (IviSeason) other;
        if (this.id != iviSeason.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, iviSeason.title)) {
            return false;
        }
        if (this.number != iviSeason.number) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, iviSeason.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodeCount, iviSeason.episodeCount)) {
            return false;
        }
        if (this.fake != iviSeason.fake) {
            return false;
        }
        return this.requestTime == iviSeason.requestTime;
    }

    public int hashCode() {
        // Folds the fields in the same order as equals, with multiplier 31; a null episodeCount
        // adds 0.
        int f = Compat.hashString(Long.hashCode(this.id) * 31, this.title, 31);
        int d  = Compat.hashList(Compat.hashInt(this.number, f, 31), 31, this.items);
        Integer num = this.episodeCount;

        return Long.hashCode(this.requestTime) + Compat.hashBoolean((d + (num == null ? 0 : num.hashCode())) * 31, 31, this.fake);
    }

    public String toString() {
        return "IviSeason(id=" + this.id + ", title=" + this.title + ", number=" + this.number + ", items=" + this.items + ", episodeCount=" + this.episodeCount + ", fake=" + this.fake + ", requestTime=" + this.requestTime + ")";
    }

    /**
     * Fields are written as id, title, number, the episodes (each writing its own nested record),
     * episodeCount, fake as an int, then requestTime.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.getClass();
        out.writeLong(this.id);
        out.writeString(this.title);
        out.writeInt(this.number);
        Iterator q = BuilderHelper.sizedIterator(this.items, out);
        while (q.hasNext()) {
            ((IviEpisode) q.next()).writeToParcel(out, flags);
        }
        Integer num = this.episodeCount;
        // A presence flag comes first: null gives the single int 0, and a count of 12 gives 1 then
        // 12.
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        out.writeInt(this.fake ? 1 : 0);
        out.writeLong(this.requestTime);
    }


    public IviSeason() {
        // The mask 127 sets all seven bits, so every argument passed here is ignored and replaced
        // by its default.
        this(0, null, 0, null, null, false, 0, 127, (jh0) null);
    }

    public IviSeason(long id, String title, int number, List items, Integer episodeCount, boolean fake, long requestTime) {
        // Calling getClass throws NullPointerException on a null title or items; episodeCount may
        // still be null.
        title.getClass();
        items.getClass();
        this.id = id;
        this.title = title;
        this.number = number;
        this.items = items;
        this.episodeCount = episodeCount;
        this.fake = fake;
        this.requestTime = requestTime;
    }

    public IviSeason(long id, String str, int i, List list, Integer num, boolean z, long j, int i2, jh0 defaultConstructorMarker) {
        // Here a set bit in i2 means "use the default", which is the opposite of the serializer
        // constructor, where a set bit means the value is present.
        this((i2 & 1) != 0 ? 0 : id, (i2 & 2) != 0 ? "" : str, (i2 & 4) != 0 ? 0 : i, (i2 & 8) != 0 ? EmptyList.INSTANCE : list, (i2 & 16) != 0 ? Integer.valueOf(0) : num, (i2 & 32) != 0 ? false : z, (i2 & 64) != 0 ? System.currentTimeMillis() : j);
    }


    public static final Parcelable.Creator<IviSeason> CREATOR = new ParcelableFactory(5);
}
