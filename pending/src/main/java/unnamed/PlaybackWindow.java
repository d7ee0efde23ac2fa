/*
 * Holds one programme entry with start and end times, texts, an age value, a category, a teleteka
 * number, a background and its links. The entry is parcelable on Android and annotated for kotlinx
 * serialization. Three constructors build it: a mask-driven one that fills absent fields with
 * defaults, a plain one that stores every argument, and a defaults-bit one that routes through the
 * plain one. equals and hashCode use all ten fields, and writeToParcel emits them in declaration
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlinx.serialization.Serializable;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import tv.evrodor.kartinatv.tv.dto.EpgLiveItem;
import kotlin.jvm.internal.Intrinsics;

/** EPG entry with its time bounds, texts and links. */
@Serializable
public final class PlaybackWindow implements Parcelable {
    public static final PlaybackWindowCompanion Companion = new PlaybackWindowCompanion();
    public static final Parcelable.Creator<PlaybackWindow> CREATOR = new MultiParcelableCreator(18);
    /**
     * Start and end are plain longs, with 0 as their default in the mask-driven constructor.
     */
    public final long start;
    public final long end;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String age;
    public final String category;
    public final long teleteka;
    public final String background;
    public final Links links;

    /** Deserialization constructor; each bit of mask marks a field that was present. */
    public PlaybackWindow(int mask, long start, long end, String title, String subtitle, String description,
                          String age, String category, long teleteka, String background, Links links) {
        // For example, mask 0x205 keeps start, title and links, and sets end and teleteka to 0,
        // subtitle and description to empty strings, and age, category and background to null.
        if ((mask & 1) == 0) {
            this.start = 0L;
        } else {
            this.start = start;
        }
        if ((mask & 2) == 0) {
            this.end = 0L;
        } else {
            this.end = end;
        }
        if ((mask & 4) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((mask & 8) == 0) {
            this.subtitle = "";
        } else {
            this.subtitle = subtitle;
        }
        if ((mask & 0x10) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        if ((mask & 0x20) == 0) {
            // Unlike the title, subtitle and description fields, age, category and background fall
            // back to null rather than the empty string.
            this.age = null;
        } else {
            this.age = age;
        }
        if ((mask & 0x40) == 0) {
            this.category = null;
        } else {
            this.category = category;
        }
        if ((mask & 0x80) == 0) {
            this.teleteka = 0L;
        } else {
            this.teleteka = teleteka;
        }
        if ((mask & 0x100) == 0) {
            this.background = null;
        } else {
            this.background = background;
        }
        // A missing links value gets a fresh Links(null, null, null, 255). Since equals compares
        // links, a window without links equals one built with that same default.
        this.links = (mask & 0x200) == 0 ? new Links() : links;
    }

    /**
     * Stores every argument unchanged, null links included; the links reference is later
     * dereferenced by hashCode and writeToParcel.
     */
    public PlaybackWindow(long start, long end, String title, String subtitle, String description, String age,
                          String category, long teleteka, String background, Links links) {
        this.start = start;
        this.end = end;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.age = age;
        this.category = category;
        this.teleteka = teleteka;
        this.background = background;
        this.links = links;
    }

    /** Bits of defaults select the fields that are left at their default values. */
    public PlaybackWindow(long start, long end, String title, String subtitle, String description, String age,
                          String category, long teleteka, String background, int defaults) {
        // The defaults bits use the same layout as the deserialization mask, but a set bit here
        // means "use the default". links always gets the default Links, whatever bit 0x200
        // holds.
        this((defaults & 1) != 0 ? 0L : start, (defaults & 2) != 0 ? 0L : end, (defaults & 4) != 0 ? "" : title,
                (defaults & 8) != 0 ? "" : subtitle, (defaults & 0x10) != 0 ? "" : description,
                (defaults & 0x20) != 0 ? null : age, (defaults & 0x40) != 0 ? null : category,
                (defaults & 0x80) != 0 ? 0L : teleteka, (defaults & 0x100) != 0 ? null : background,
                new Links());
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaybackWindow)) {
            return false;
        }
        PlaybackWindow other = (PlaybackWindow) o;
        // Primitive fields compare with !=, and reference fields use the null-safe areEqual, so
        // two null strings count as equal.
        if (start != other.start) {
            return false;
        }
        if (end != other.end) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(subtitle, other.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(age, other.age)) {
            return false;
        }
        if (!Intrinsics.areEqual(category, other.category)) {
            return false;
        }
        if (teleteka != other.teleteka) {
            return false;
        }
        if (!Intrinsics.areEqual(background, other.background)) {
            return false;
        }
        // Links are compared by their own equals, so two default Links instances make the windows
        // equal.
        if (!Intrinsics.areEqual(links, other.links)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same ten fields that equals checks, keeping equal windows at equal hashes.
        int result = fs0.f(fz4.i(Long.hashCode(start) * 31, 31, end), title, 31);
        result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = (result + (age == null ? 0 : age.hashCode())) * 31;
        result = fz4.i((result + (category == null ? 0 : category.hashCode())) * 31, 31, teleteka);
        result = (result + (background != null ? background.hashCode() : 0)) * 31;
        // links is called without a null check, so it must be non-null here.
        return links.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EpgLiveItem(start=");
        builder.append(start);
        builder.append(", end=");
        builder.append(end);
        builder.append(", title=");
        builder.append(title);
        gg2.x(builder, ", subtitle=", subtitle, ", description=", description);
        gg2.x(builder, ", age=", age, ", category=", category);
        return builder.append(", teleteka=").append(teleteka).append(", background=").append(background)
                .append(", links=").append(links).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in declaration order, so any reader has to read them back in this
        // exact order.
        parcel.writeLong(start);
        parcel.writeLong(end);
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeString(description);
        parcel.writeString(age);
        parcel.writeString(category);
        parcel.writeLong(teleteka);
        parcel.writeString(background);
        // Links appends its own data last, using the same flags.
        links.writeToParcel(parcel, flags);
    }
}
