/*
 * An immutable media block entry with fourteen fields that can be written to an Android Parcel and
 * handled by kotlinx serialization. It has three constructors. The seen1 constructor fills every
 * field whose bit is clear with a default. The mask constructor defaults chosen arguments and
 * always defaults four of them. The plain constructor stores its arguments as given. resolveTitle
 * picks the first usable string from background and epg. equals, hashCode and toString cover all
 * fields in declaration order. writeToParcel writes the same order, so whatever reads the parcel
 * back must consume fields in exactly that sequence.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import kotlinx.serialization.Serializable;
import tv.evrodor.kartinatv.home.db.Rating;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import tv.evrodor.kartinatv.tv.dto.EpgLiveItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

@Serializable
public final class BlockItem implements Parcelable {
    public final String id;
    public final String title;
    public final String description;
    public final List<String> genres;
    /**
     * Boxed so it can be absent; writeToParcel marks absence with a leading int 0.
     */
    public final Long duration;
    public final String year;
    public final Links links;
    public final Background background;
    public final String type;
    public final String origin;
    public final String logo;
    public final Rating rating;
    public final EpgLiveItem epg;
    /**
     * Primitive, so it is never null and defaults to 0L.
     */
    public final long position;

    public static final Lazy[] childSerializers;

    public static final Parcelable.Creator<BlockItem> CREATOR;

    public static final SerializerHolder4 Companion;


    static {
        Companion = new SerializerHolder4();
        // PUBLICATION mode may run the initializer more than once if threads race on first access,
        // but only one result is ever published to all callers.
        Lambda genresInitializer = new Lambda(4);
        // Entries follow field declaration order. Only the fourth slot, genres, holds a lazily
        // created entry; every other field has null here.
        childSerializers = new Lazy[] {
                null,
                null,
                null,
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, genresInitializer),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        };
        // The reading side must consume values in the same order and with the same presence ints
        // that writeToParcel produces.
        CREATOR = new ParcelCreator(11);
    }

    // Each clear bit of seen1 makes the matching field take its default value.
    public BlockItem(int seen1, String id, String title, String description, List genres, Long duration, String year, Links links, Background background, String type, String origin, String logo, Rating rating, EpgLiveItem epg, long position) {
        super();
        // Bit n stands for the n-th declared field: id is 1, title 2, and so on up to position at
        // 0x2000. For example, seen1 = 3 keeps id and title and defaults everything else.
        if((seen1 & 1) == 0) {
            // The defaults for id, links and epg are non-null, because hashCode, writeToParcel and
            // resolveTitle read them without a null check. With every bit set, seen1 = 0x3FFF, all
            // fourteen arguments are kept unchanged.
            id = "";
        }
        this.id = id;
        if((seen1 & 2) == 0) {
            title = "";
        }
        this.title = title;
        if((seen1 & 4) == 0) {
            description = null;
        }
        this.description = description;
        if((seen1 & 8) == 0) {
            // An empty list rather than null, so writeStringList and the hash step see zero
            // elements.
            genres = EmptyList.INSTANCE;
        }
        this.genres = genres;
        if((seen1 & 16) == 0) {
            duration = null;
        }
        this.duration = duration;
        if((seen1 & 0x20) == 0) {
            year = null;
        }
        this.year = year;
        if((seen1 & 64) == 0) {
            // A fresh instance rather than null, because links is written to the parcel without a
            // presence flag.
            links = new Links();
        }
        this.links = links;
        if((seen1 & 0x80) == 0) {
            background = null;
        }
        this.background = background;
        if((seen1 & 0x100) == 0) {
            type = "";
        }
        this.type = type;
        if((seen1 & 0x200) == 0) {
            origin = "";
        }
        this.origin = origin;
        if((seen1 & 0x400) == 0) {
            logo = null;
        }
        this.logo = logo;
        if((seen1 & 0x800) == 0) {
            rating = null;
        }
        this.rating = rating;
        if((seen1 & 0x1000) == 0) {
            // A fresh instance rather than null, because resolveTitle, hashCode and writeToParcel
            // dereference epg directly.
            epg = new EpgLiveItem();
        }
        this.epg = epg;
        if((seen1 & 0x2000) == 0) {
            position = 0L;
        }
        this.position = position;
    }

    /**
     * No null checks are made here. id, links and epg must be non-null, because hashCode,
     * writeToParcel and resolveTitle dereference them directly.
     */
    public BlockItem(String id, String title, String description, List genres, Long duration, String year, Links links, Background background, String type, String origin, String logo, Rating rating, EpgLiveItem epg, long position) {
        super();
        this.id = id;
        this.title = title;
        this.description = description;
        this.genres = genres;
        this.duration = duration;
        this.year = year;
        this.links = links;
        this.background = background;
        this.type = type;
        this.origin = origin;
        this.logo = logo;
        this.rating = rating;
        this.epg = epg;
        this.position = position;
    }

    // Each set bit of mask makes the matching argument take its default value.
    public BlockItem(String id, String title, String description, List genres, Long duration, String year, Links links, Background background, String origin, Rating rating, int mask) {
        // type, logo, epg and position are always defaulted, whatever the mask says. That means
        // bits 0x100, 0x400, 0x1000 and 0x2000 have no effect. For example, mask 0x41 gives id ""
        // and a default Links.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? null : description,
                (mask & 8) != 0 ? EmptyList.INSTANCE : genres, (mask & 16) != 0 ? null : duration,
                (mask & 0x20) != 0 ? null : year, (mask & 64) != 0 ? new Links() : links,
                (mask & 0x80) != 0 ? null : background, "", (mask & 0x200) != 0 ? "" : origin, null,
                (mask & 0x800) != 0 ? null : rating,
                new EpgLiveItem(), 0L);
    }

    /**
     * Returns the first non-empty value of background.horizontal, epg.background and
     * background.vertical, in that order. Returns "" if all are null or empty, so the result is
     * never null.
     */
    public final String resolveTitle() {
        String vertical = null;
        if(this.background != null) {
            String horizontal = this.background.horizontal;
            if(horizontal != null) {
                // An empty horizontal value counts as missing, so the search falls through to
                // epg.background. For example, horizontal "" with epg.background "a" returns "a".
                if(horizontal.length() <= 0) {
                    horizontal = null;
                }

                if(horizontal != null) {
                    return horizontal;
                }
            }
        }

        // epg is read with no null guard, unlike background.
        String epgBackground = this.epg.background;
        if(epgBackground != null) {
            if(epgBackground.length() <= 0) {
                epgBackground = null;
            }

            if(epgBackground != null) {
                return epgBackground;
            }
        }

        // This is the last fallback. For example, horizontal null, epg.background "" and vertical
        // "v" return "v".
        if(this.background != null) {
            String candidate = this.background.vertical;
            if(candidate != null) {
                if(candidate.length() > 0) {
                    vertical = candidate;
                }
            }
        }

        // Nothing usable was found, so the method returns "" rather than null.
        if(vertical == null) {
            return "";
        }

        return vertical;
    }

    @Override  // android.os.Parcelable
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        // A null argument fails this test, so equals(null) returns false.
        if(!(other instanceof BlockItem)) {
            return false;
        }

        // Fields are compared in declaration order, and the first mismatch returns false at once.
        if(!Objects.areEqual(this.id, ((BlockItem)other).id)) {
            return false;
        }

        if(!Objects.areEqual(this.title, ((BlockItem)other).title)) {
            return false;
        }

        if(!Objects.areEqual(this.description, ((BlockItem)other).description)) {
            return false;
        }

        if(!Objects.areEqual(this.genres, ((BlockItem)other).genres)) {
            return false;
        }

        if(!Objects.areEqual(this.duration, ((BlockItem)other).duration)) {
            return false;
        }

        if(!Objects.areEqual(this.year, ((BlockItem)other).year)) {
            return false;
        }

        if(!Objects.areEqual(this.links, ((BlockItem)other).links)) {
            return false;
        }

        if(!Objects.areEqual(this.background, ((BlockItem)other).background)) {
            return false;
        }

        if(!Objects.areEqual(this.type, ((BlockItem)other).type)) {
            return false;
        }

        if(!Objects.areEqual(this.origin, ((BlockItem)other).origin)) {
            return false;
        }

        if(!Objects.areEqual(this.logo, ((BlockItem)other).logo)) {
            return false;
        }

        if(!Objects.areEqual(this.rating, ((BlockItem)other).rating)) {
            return false;
        }

        // position is a primitive long, so it is compared by value with ==.
        return Objects.areEqual(this.epg, ((BlockItem)other).epg) && this.position == ((BlockItem)other).position;
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals: it covers the same fields, multiplying by 31 at each
        // step. Null nullable fields contribute 0.
        int result = Compat.addHash(this.id.hashCode() * 0x1F, this.title, 31);
        // ratingHash stays 0 when rating is null, which matches the zero contribution used for the
        // other nullable fields.
        int ratingHash = 0;
        int fieldHash = this.description == null ? 0 : this.description.hashCode();
        result = Compat.addListHash((result + fieldHash) * 0x1F, 0x1F, this.genres);
        fieldHash = this.duration == null ? 0 : this.duration.hashCode();
        result = (result + fieldHash) * 0x1F;
        fieldHash = this.year == null ? 0 : this.year.hashCode();
        // links is dereferenced without a null check here.
        result = (this.links.hashCode() + (result + fieldHash)) * 0x1F;
        fieldHash = this.background == null ? 0 : this.background.hashCode();
        result = Compat.addHash(Compat.addHash((result + fieldHash) * 0x1F, this.type, 0x1F), this.origin, 0x1F);
        fieldHash = this.logo == null ? 0 : this.logo.hashCode();
        result = (result + fieldHash) * 0x1F;
        if(this.rating != null) {
            ratingHash = this.rating.hashCode();
        }

        // position is folded in last with Long.hashCode, which is (int)(position ^ (position >>>
        // 32)). For example, position 5 contributes 5.
        return Long.hashCode(this.position) + (this.epg.hashCode() + (result + ratingHash) * 0x1F) * 0x1F;
    }

    @Override
    public String toString() {
        // The output has the form "BlockItem(id=…, title=…, …, position=…)". Null fields appear as
        // the text "null", through StringBuilder.append.
        StringBuilder sb = Compat.newBuilder("BlockItem(id=", this.id, ", title=", this.title, ", description=");
        sb.append(this.description);
        sb.append(", genres=");
        sb.append(this.genres);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", links=");
        sb.append(this.links);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", type=");
        BuilderHelper.appendPair(sb, this.type, ", origin=", this.origin, ", logo=");
        sb.append(this.logo);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", epg=");
        sb.append(this.epg);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(")");
        return sb.toString();
    }

    @Override  // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Parcel.writeString accepts null, so the nullable string fields need no presence flag.
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeStringList(this.genres);
        // The 0 written here tells the reader to skip the value. A present duration takes the
        // flagged path with 1.
        if(this.duration == null) {
            out.writeInt(0);
        }
        else {
            Compat.writeFlagged(out, 1, this.duration);
        }

        out.writeString(this.year);
        // links is written inline with no flag, so it must be non-null.
        this.links.writeToParcel(out, flags);
        // background writes 1 followed by its own content, or just 0. The reader must check this
        // int before reading any background data.
        if(this.background == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            this.background.writeToParcel(out, flags);
        }

        out.writeString(this.type);
        out.writeString(this.origin);
        out.writeString(this.logo);
        // rating follows the same 0-or-1 presence scheme as background.
        if(this.rating == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            this.rating.writeToParcel(out, flags);
        }

        // epg, like links, has no presence flag and must be non-null.
        this.epg.writeToParcel(out, flags);
        // position is the final value in the parcel.
        out.writeLong(this.position);
    }
}
