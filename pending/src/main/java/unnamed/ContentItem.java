/*
 * Serializable and parcelable programme entry: a start and end time, seven text fields, a Links
 * value, a teleteka number and a channel id, ordered by start time. The seen1 constructor fills
 * defaults for fields the serializer did not read. The mask constructor fills defaults for
 * call-site omissions, and the full constructor null-checks title and links. writeToParcel emits
 * the fields in a fixed order that any reader must consume in the same order. Only channelId is
 * mutable, and equals and hashCode both read it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlinx.serialization.Serializable;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ContentItem extends CacheEntry2 implements Parcelable, Comparable {
    public static final ConfigFactory Companion = new ConfigFactory();

    /**
     * Android requires this static CREATOR on every Parcelable to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ContentItem> CREATOR = new ParcelCreator(17);

    public final long start;
    public final long end;
    public final String title;
    public final String titleId;
    public final String subtitle;
    public final String description;
    public final String category;
    public final String age;
    public final String background;
    public final Links links;
    public final int teleteka;
    /**
     * This is the only non-final field. Because equals and hashCode include it, changing it while
     * the item is a HashMap key or HashSet member leaves the item stored under its old hash.
     */
    public int channelId;

    /**
     * Bit n of seen1 marks field n (start=1 up to channelId=0x800) as present. Absent strings
     * become "", except titleId and age, which become null. Absent numbers become 0, and absent
     * links get the default Links. Example: seen1 = 0x5 keeps only start and title.
     */
    public ContentItem(int seen1, long start, long end, String title, String titleId, String subtitle, String description, String category, String age, String background, Links links, int teleteka, int channelId) {
        if ((seen1 & 1) == 0) {
            this.start = 0L;
        } else {
            this.start = start;
        }
        if ((seen1 & 2) == 0) {
            this.end = 0L;
        } else {
            this.end = end;
        }
        if ((seen1 & 4) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((seen1 & 8) == 0) {
            this.titleId = null;
        } else {
            this.titleId = titleId;
        }
        if ((seen1 & 0x10) == 0) {
            this.subtitle = "";
        } else {
            this.subtitle = subtitle;
        }
        if ((seen1 & 0x20) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        if ((seen1 & 0x40) == 0) {
            this.category = "";
        } else {
            this.category = category;
        }
        if ((seen1 & 0x80) == 0) {
            this.age = null;
        } else {
            this.age = age;
        }
        if ((seen1 & 0x100) == 0) {
            this.background = "";
        } else {
            this.background = background;
        }
        if ((seen1 & 0x200) == 0) {
            // Each instance that lacks links gets its own new Links object rather than a shared
            // one.
            this.links = new Links();
        } else {
            this.links = links;
        }
        if ((seen1 & 0x400) == 0) {
            this.teleteka = 0;
        } else {
            this.teleteka = teleteka;
        }
        if ((seen1 & 0x800) == 0) {
            this.channelId = 0;
        } else {
            this.channelId = channelId;
        }
    }

    @Override
    public final int compareTo(Object obj) {
        ContentItem contentItem = (ContentItem) obj;
        contentItem.getClass();
        return Intrinsics.compare(this.start, contentItem.start);
    }

    @Override
    public final int describeContents() {
        // Nothing written to the parcel is a file descriptor, so the content flags are 0.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentItem)) {
            return false;
        }
        ContentItem contentItem = (ContentItem) obj;
        // All twelve fields take part. The strings and links go through Intrinsics.areEqual, which
        // treats two nulls as equal, so null titleId or age values match each other.
        if (this.start != contentItem.start) {
            return false;
        }
        if (this.end != contentItem.end) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, contentItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleId, contentItem.titleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, contentItem.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, contentItem.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, contentItem.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.age, contentItem.age)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.background, contentItem.background)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.links, contentItem.links)) {
            return false;
        }
        if (this.teleteka != contentItem.teleteka) {
            return false;
        }
        return this.channelId == contentItem.channelId;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Each nullable string adds 0
        // when it is null, while links is dereferenced directly. Keep this field set in step with
        // equals.
        int mixString = Compat.mixString(Hashing.combine(Long.hashCode(this.start) * 31, 31, this.end), this.title, 31);
        String titleId = this.titleId;
        int stringHashCode = (mixString + (titleId == null ? 0 : titleId.hashCode())) * 31;
        String subtitle = this.subtitle;
        int stringHashCode2 = (stringHashCode + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        String description = this.description;
        int stringHashCode3 = (stringHashCode2 + (description == null ? 0 : description.hashCode())) * 31;
        String category = this.category;
        int stringHashCode4 = (stringHashCode3 + (category == null ? 0 : category.hashCode())) * 31;
        String age = this.age;
        int stringHashCode5 = (stringHashCode4 + (age == null ? 0 : age.hashCode())) * 31;
        String background = this.background;
        return Integer.hashCode(this.channelId) + Compat.mixInt(this.teleteka, (this.links.hashCode() + ((stringHashCode5 + (background != null ? background.hashCode() : 0)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        int i = this.channelId;
        // The text form is labelled EpgItem rather than with the class name, and it lists all
        // twelve fields in declaration order.
        StringBuilder sb = new StringBuilder("EpgItem(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", title=");
        sb.append(this.title);
        BuilderHelper.appendAll(sb, ", titleId=", this.titleId, ", subtitle=", this.subtitle);
        BuilderHelper.appendAll(sb, ", description=", this.description, ", category=", this.category);
        BuilderHelper.appendAll(sb, ", age=", this.age, ", background=", this.background);
        return sb.append(", links=").append(this.links).append(", teleteka=").append(this.teleteka).append(", channelId=").append(i)
                .append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Calling getClass() null-checks the parcel before anything is written, so a null parcel
        // leaves no partial data behind.
        parcel.getClass();
        // This sequence is the wire format: two longs, then seven strings (titleId and age may be
        // null, which writeString accepts), then the inline Links fields, then two ints.
        // Reordering any step breaks reading of data written in the old order.
        parcel.writeLong(this.start);
        parcel.writeLong(this.end);
        parcel.writeString(this.title);
        parcel.writeString(this.titleId);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.description);
        parcel.writeString(this.category);
        parcel.writeString(this.age);
        parcel.writeString(this.background);
        // Links writes its fields inline, with no class marker, so the reader must read them in
        // place, between background and teleteka.
        this.links.writeToParcel(parcel, i);
        parcel.writeInt(this.teleteka);
        parcel.writeInt(this.channelId);
    }

    public ContentItem(long start, long end, String title, String titleId, String subtitle, String description, String category, String age, String background, Links links, int teleteka, int channelId) {
        // Only title and links are checked here. The other strings may be null, which equals,
        // hashCode and writeToParcel all tolerate.
        title.getClass();
        links.getClass();
        this.start = start;
        this.end = end;
        this.title = title;
        this.titleId = titleId;
        this.subtitle = subtitle;
        this.description = description;
        this.category = category;
        this.age = age;
        this.background = background;
        this.links = links;
        this.teleteka = teleteka;
        this.channelId = channelId;
    }

    // Fields whose bit is set in the mask take their default value
    public ContentItem(long start, long end, String title, String subtitle, String description, String category, String age, String background, Links links, int teleteka, int mask) {
        // Unlike seen1, a set bit here means "use the default". titleId is always null and
        // channelId always 0, because bits 0x8 and 0x800 are never read. Example: mask 0x204 gives
        // title "" and a default Links.
        this((mask & 1) != 0 ? 0L : start, (mask & 2) != 0 ? 0L : end, (mask & 4) != 0 ? "" : title, null, (mask & 0x10) != 0 ? "" : subtitle,
                (mask & 0x20) != 0 ? "" : description, (mask & 0x40) != 0 ? "" : category, (mask & 0x80) != 0 ? null : age,
                (mask & 0x100) != 0 ? "" : background, (mask & 0x200) != 0 ? new Links() : links,
                (mask & 0x400) != 0 ? 0 : teleteka, 0);
    }
}
