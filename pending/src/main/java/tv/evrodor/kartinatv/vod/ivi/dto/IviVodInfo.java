/*
 * Describes one video-on-demand title: ids, texts, ratings, year data, and nested lists of
 * seasons, posters, localizations, additional content and genre names. Instances come from the
 * kotlinx serializer through the seen-bitmask constructor, from the defaults constructor, or from
 * the direct constructor. Absent values default differently depending on the field: some lists
 * become the shared empty list, seasons and genre get new ArrayLists, and posters, content and
 * most strings become null. Helper methods choose the text and image to display and classify the
 * title by kind. writeToParcel fixes the field order that any parcel reader must follow.
 * fakeSeasons is the only field that is not final.
 */
package tv.evrodor.kartinatv.vod.ivi.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BuilderHelper;
import unnamed.ChildSerializerFactory;
import unnamed.Compat;
import unnamed.IviAdditionalData;
import unnamed.IviLocalization;
import unnamed.IviPosterItem;
import unnamed.IviVodInfoCompanion;
import unnamed.ParcelableFactory;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.h12;
import unnamed.jh0;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import unnamed.zr3;
import kotlinx.serialization.Serializable;

@Serializable
public final class IviVodInfo implements Parcelable {
    public static final IviVodInfoCompanion Companion = new IviVodInfoCompanion();

    /**
     * Nineteen slots, one per field in serializer order from id to fakeSeasons. Only the
     * list-valued fields have lazily created serializers: years (3), genres (12), seasons (13),
     * posters (14), localizations (15), content (16) and genre (17).
     */
    public static final Lazy[] $childSerializers = new Lazy[]{
            null,
            null,
            null,
            LazyKt.lazy(h12.PUBLICATION, new ChildSerializerFactory(23)),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            LazyKt.lazy(h12.PUBLICATION, new ChildSerializerFactory(24)),
            LazyKt.lazy(h12.PUBLICATION, new ChildSerializerFactory(25)),
            LazyKt.lazy(h12.PUBLICATION, new ChildSerializerFactory(26)),
            LazyKt.lazy(h12.PUBLICATION, new ChildSerializerFactory(27)),
            LazyKt.lazy(h12.PUBLICATION, new ChildSerializerFactory(28)),
            LazyKt.lazy(h12.PUBLICATION, new ChildSerializerFactory(29)),
            null
    };

    public final String id;
    public final String title;
    public final int year;
    /**
     * Its elements are read as Number and parcelled as ints.
     */
    public final List years;
    /**
     * A value of 2 makes isSeries true.
     */
    public final int kind;
    public final int totalContents;
    public final String synopsis;
    public final String description;
    public final String shortDescription;
    public final String ratingImdb;
    public final String ratingKp;
    public final String ratingAge;
    /**
     * Its elements are read as Number and parcelled as longs.
     */
    public final List genres;
    /**
     * Its elements are IviSeason and are parcelled in full; because it is an ArrayList, it can be
     * added to after construction.
     */
    public final ArrayList seasons;
    /**
     * Nullable list of IviPosterItem entries that getPosterUrl searches.
     */
    public final List posters;
    /**
     * Only each IviLocalization's id reaches the parcel.
     */
    public final List localizations;
    public final List content;
    public final ArrayList genre;
    /**
     * Non-final, so it can be changed after construction; every constructor still assigns it.
     */
    public boolean fakeSeasons = false;

    // Used by the serializer: each bit of seen marks a field present in the input.
    public IviVodInfo(int seen, String id, String title, int year, List years, int kind, int totalContents, String synopsis, String description, String shortDescription, String ratingImdb, String ratingKp, String ratingAge, List genres, ArrayList seasons, List posters, List localizations, List content, ArrayList genre, boolean fakeSeasons, zr3 serializationConstructorMarker) {
        // Bits run from 1 for id up to 262144 for fakeSeasons, following field order. For example,
        // seen = 3 keeps id and title, while year becomes 0, years the empty list, seasons a new
        // ArrayList, and posters and content null.
        this.id = (seen & 1) == 0 ? "" : id;
        if ((seen & 2) == 0) {
            // Unlike id, which falls back to "", an absent title stays null.
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen & 4) == 0) {
            this.year = 0;
        } else {
            this.year = year;
        }
        if ((seen & 8) == 0) {
            this.years = EmptyList.INSTANCE;
        } else {
            this.years = years;
        }
        if ((seen & 16) == 0) {
            this.kind = 0;
        } else {
            this.kind = kind;
        }
        if ((seen & 32) == 0) {
            this.totalContents = 0;
        } else {
            this.totalContents = totalContents;
        }
        if ((seen & 64) == 0) {
            this.synopsis = null;
        } else {
            this.synopsis = synopsis;
        }
        if ((seen & 128) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seen & 256) == 0) {
            this.shortDescription = null;
        } else {
            this.shortDescription = shortDescription;
        }
        if ((seen & 512) == 0) {
            this.ratingImdb = null;
        } else {
            this.ratingImdb = ratingImdb;
        }
        if ((seen & 1024) == 0) {
            this.ratingKp = null;
        } else {
            this.ratingKp = ratingKp;
        }
        if ((seen & 2048) == 0) {
            this.ratingAge = null;
        } else {
            this.ratingAge = ratingAge;
        }
        if ((seen & 4096) == 0) {
            this.genres = EmptyList.INSTANCE;
        } else {
            this.genres = genres;
        }
        // A new ArrayList is made per instance rather than a shared empty list, so adding seasons
        // to one object never touches another.
        this.seasons = (seen & 8192) == 0 ? new ArrayList() : seasons;
        if ((seen & 16384) == 0) {
            this.posters = null;
        } else {
            this.posters = posters;
        }
        if ((seen & 32768) == 0) {
            this.localizations = EmptyList.INSTANCE;
        } else {
            this.localizations = localizations;
        }
        if ((seen & 65536) == 0) {
            this.content = null;
        } else {
            this.content = content;
        }
        this.genre = (seen & 131072) == 0 ? new ArrayList() : genre;
        if ((seen & 262144) == 0) {
            this.fakeSeasons = false;
        } else {
            this.fakeSeasons = fakeSeasons;
        }
    }

    /**
     * Returns the first non-empty value among synopsis, shortDescription and description, or ""
     * when none is set. For example, synopsis "", shortDescription null and description "Plot"
     * give "Plot".
     */
    public final String getDisplaySynopsis() {
        String str = this.synopsis;
        if (str != null) {
            if (str.length() <= 0) {
                str = null;
            }
            if (str != null) {
                return str;
            }
        }
        String str2 = this.shortDescription;
        if (str2 == null) {
            str2 = null;
        } else if (str2.length() <= 0) {
            str2 = null;
        }
        if (str2 == null) {
            String str3 = this.description;
            if (str3 == null || str3.length() <= 0) {
                str3 = null;
            }
            return str3 == null ? "" : str3;
        }
        return str2;
    }

    /**
     * Scans for the first item whose type is "poster-horizontal". If that item has a url it is
     * returned. If its url is null the scan stops and the code falls through to the first item's
     * url, which can itself be null. A null or empty list gives null.
     */
    public final String getPosterUrl() {
        List<IviPosterItem> list = this.posters;
        if (list != null) {
            for (IviPosterItem iviPosterItem : list) {
                if (Intrinsics.areEqual(iviPosterItem.type, "poster-horizontal")) {
                    if (iviPosterItem.url != null) {
                        return iviPosterItem.url;
                    }
                    break;
                }
            }
        }
        if (list != null) {
            IviPosterItem iviPosterItem2 = (IviPosterItem) CollectionsKt.firstOrNull(list);
            if (iviPosterItem2 != null) {
                return iviPosterItem2.url;
            }
        }
        return null;
    }

    public final boolean isSeries() {
        return this.kind == 2;
    }

    /**
     * The direct constructor rejects a null id and the defaults give "", so this only tests
     * whether id is empty.
     */
    public final boolean hasId() {
        return this.id.length() > 0;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Every one of the nineteen fields must match, so lists are compared element by element and
     * fakeSeasons counts too.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IviVodInfo)) {
            return false;
        }
        IviVodInfo iviVodInfo = (IviVodInfo) other;
        if (!Intrinsics.areEqual(this.id, iviVodInfo.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, iviVodInfo.title)) {
            return false;
        }
        if (this.year != iviVodInfo.year) {
            return false;
        }
        if (!Intrinsics.areEqual(this.years, iviVodInfo.years)) {
            return false;
        }
        if (this.kind != iviVodInfo.kind) {
            return false;
        }
        if (this.totalContents != iviVodInfo.totalContents) {
            return false;
        }
        if (!Intrinsics.areEqual(this.synopsis, iviVodInfo.synopsis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, iviVodInfo.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, iviVodInfo.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratingImdb, iviVodInfo.ratingImdb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratingKp, iviVodInfo.ratingKp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratingAge, iviVodInfo.ratingAge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genres, iviVodInfo.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seasons, iviVodInfo.seasons)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posters, iviVodInfo.posters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localizations, iviVodInfo.localizations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, iviVodInfo.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genre, iviVodInfo.genre)) {
            return false;
        }
        return this.fakeSeasons == iviVodInfo.fakeSeasons;
    }

    /**
     * Mixes the fields in the same order as equals with multiplier 31; each nullable field adds 0
     * when it is null.
     */
    public int hashCode() {
        int i;
        int hashCode = this.id.hashCode() * 31;
        String str = this.title;
        int d = Compat.hashList(Compat.hashInt(this.year, (hashCode + (str == null ? 0 : str.hashCode())) * 31, 31), 31, this.years);
        int c = Compat.hashInt(this.totalContents, Compat.hashInt(this.kind, d, 31), 31);
        String str2 = this.synopsis;
        if (str2 == null) {
            i = 0;
        } else {
            i = str2.hashCode();
        }
        int hashCode2 = (c + i) * 31;
        String str3 = this.description;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.shortDescription;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.ratingImdb;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.ratingKp;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.ratingAge;
        int d2 = Compat.hashList((hashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31, 31, this.genres);
        int hashCode7 = (this.seasons.hashCode() + d2) * 31;
        List list = this.posters;
        int d3 = Compat.hashList((hashCode7 + (list == null ? 0 : list.hashCode())) * 31, 31, this.localizations);
        List list2 = this.content;
        int hashCode8 = (d3 + (list2 == null ? 0 : list2.hashCode())) * 31;
        int hashCode9 = (this.genre.hashCode() + hashCode8) * 31;
        return Boolean.hashCode(this.fakeSeasons) + hashCode9;
    }

    public String toString() {
        boolean z = this.fakeSeasons;
        String str = this.id;
        String str2 = this.title;
        int i = this.year;
        List list = this.years;
        int i2 = this.kind;
        int i3 = this.totalContents;
        String str3 = this.synopsis;
        String str4 = this.description;
        String str5 = this.shortDescription;
        String str6 = this.ratingImdb;
        String str7 = this.ratingKp;
        String str8 = this.ratingAge;
        List list2 = this.genres;
        List list3 = this.seasons;
        List list4 = this.posters;
        List list5 = this.localizations;
        List list6 = this.content;
        ArrayList arrayList = this.genre;
        StringBuilder s = Compat.startBuilder("IviVodInfo(id=", str, ", title=", str2, ", year=");
        s.append(i);
        s.append(", years=");
        s.append(list);
        s.append(", kind=");
        s.append(i2);
        s.append(", totalContents=");
        s.append(i3);
        s.append(", synopsis=");
        BuilderHelper.appendFields(s, str3, ", description=", str4, ", shortDescription=");
        BuilderHelper.appendFields(s, str5, ", ratingImdb=", str6, ", ratingKp=");
        BuilderHelper.appendFields(s, str7, ", ratingAge=", str8, ", genres=");
        s.append(list2);
        s.append(", seasons=");
        s.append(list3);
        s.append(", posters=");
        s.append(list4);
        s.append(", localizations=");
        s.append(list5);
        s.append(", content=");
        s.append(list6);
        s.append(", genre=");
        s.append(arrayList);
        s.append(", fakeSeasons=");
        s.append(z);
        s.append(")");
        return s.toString();
    }

    /**
     * The order is id, title, year, years, kind, totalContents, the six strings, genres, seasons,
     * posters, localizations, content, genre, then fakeSeasons as an int.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.getClass();
        IviVodInfo iviVodInfo = this;
        out.writeString(iviVodInfo.id);
        out.writeString(iviVodInfo.title);
        out.writeInt(iviVodInfo.year);
        Iterator q = BuilderHelper.sizedIterator(iviVodInfo.years, out);
        while (q.hasNext()) {
            out.writeInt(((Number) q.next()).intValue());
        }
        out.writeInt(iviVodInfo.kind);
        out.writeInt(iviVodInfo.totalContents);
        out.writeString(iviVodInfo.synopsis);
        out.writeString(iviVodInfo.description);
        out.writeString(iviVodInfo.shortDescription);
        out.writeString(iviVodInfo.ratingImdb);
        out.writeString(iviVodInfo.ratingKp);
        out.writeString(iviVodInfo.ratingAge);
        Iterator q2 = BuilderHelper.sizedIterator(iviVodInfo.genres, out);
        while (q2.hasNext()) {
            out.writeLong(((Number) q2.next()).longValue());
        }
        ArrayList arrayList = iviVodInfo.seasons;
        // The season count is written first, then each season's full record nested in place.
        out.writeInt(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((IviSeason) it.next()).writeToParcel(out, flags);
        }
        List list = iviVodInfo.posters;
        // A presence flag keeps null apart from empty: null writes 0, and two posters write 1,
        // then 2, then each poster's record.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                ((IviPosterItem) it2.next()).writeToParcel(out, flags);
            }
        }
        Iterator q3 = BuilderHelper.sizedIterator(iviVodInfo.localizations, out);
        while (q3.hasNext()) {
            // Only the id of each localization is written, as a long.
            out.writeLong(((IviLocalization) q3.next()).id);
        }
        List list2 = iviVodInfo.content;
        // The same presence-flag layout as posters: 0 for null, otherwise 1, the size, then each
        // item.
        if (list2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list2.size());
            Iterator it3 = list2.iterator();
            while (it3.hasNext()) {
                ((IviAdditionalData) it3.next()).writeToParcel(out, flags);
            }
        }
        out.writeStringList(iviVodInfo.genre);
        out.writeInt(iviVodInfo.fakeSeasons ? 1 : 0);
    }

    public IviVodInfo(String id, String title, int year, List years, int kind, int totalContents, String synopsis, String description, String shortDescription, String ratingImdb, String ratingKp, String ratingAge, List genres, ArrayList seasons, List posters, List localizations, List content, ArrayList genre, boolean fakeSeasons) {
        // Calling getClass throws NullPointerException if id, years, genres, seasons,
        // localizations or genre is null; title, the description and rating strings, posters and
        // content may be null.
        id.getClass();
        years.getClass();
        genres.getClass();
        seasons.getClass();
        localizations.getClass();
        genre.getClass();
        this.id = id;
        this.title = title;
        this.year = year;
        this.years = years;
        this.kind = kind;
        this.totalContents = totalContents;
        this.synopsis = synopsis;
        this.description = description;
        this.shortDescription = shortDescription;
        this.ratingImdb = ratingImdb;
        this.ratingKp = ratingKp;
        this.ratingAge = ratingAge;
        this.genres = genres;
        this.seasons = seasons;
        this.posters = posters;
        this.localizations = localizations;
        this.content = content;
        this.genre = genre;
        this.fakeSeasons = fakeSeasons;
    }

    public IviVodInfo() {
        // 524287 is 2^19 − 1, so all nineteen bits are set and every field takes its default.
        this(null, null, 0, null, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, 524287, (jh0) null);
    }

    public IviVodInfo(String str, String str2, int i, List list, int i2, int i3, String str3, String str4, String str5, String str6, String str7, String str8, List list2, ArrayList arrayList, List list3, List list4, List list5, ArrayList arrayList2, boolean z, int i4, jh0 defaultConstructorMarker) {
        // A set bit in i4 replaces the matching parameter with its default. The defaults mirror
        // the serializer constructor: the shared empty list for years, genres and localizations,
        // new ArrayLists for seasons and genre, and null for posters and content.
        this((i4 & 1) != 0 ? "" : str, (i4 & 2) != 0 ? null : str2, (i4 & 4) != 0 ? 0 : i, (i4 & 8) != 0 ? EmptyList.INSTANCE : list, (i4 & 16) != 0 ? 0 : i2, (i4 & 32) != 0 ? 0 : i3, (i4 & 64) != 0 ? null : str3, (i4 & 128) != 0 ? null : str4, (i4 & 256) != 0 ? null : str5, (i4 & 512) != 0 ? null : str6, (i4 & 1024) != 0 ? null : str7, (i4 & 2048) != 0 ? null : str8, (i4 & 4096) != 0 ? EmptyList.INSTANCE : list2, (i4 & 8192) != 0 ? new ArrayList() : arrayList, (i4 & 16384) != 0 ? null : list3, (i4 & 32768) != 0 ? EmptyList.INSTANCE : list4, (i4 & 65536) != 0 ? null : list5, (i4 & 131072) != 0 ? new ArrayList() : arrayList2, (i4 & 262144) != 0 ? false : z);
    }


    public static final Parcelable.Creator<IviVodInfo> CREATOR = new ParcelableFactory(7);

}
