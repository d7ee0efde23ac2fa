/*
 * An immutable trailer entry carrying five optional strings (id, title, number, background,
 * duration) and a non-null Links value, with value equality, a readable toString and Parcel
 * support. The mask constructor fills each field only when its presence bit is set; otherwise
 * strings fall back to null and links to a fresh Links. The plain constructor takes every value
 * directly but rejects null links. writeToParcel emits the five strings and then the links in a
 * fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlinx.serialization.Serializable;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class MediatekaTrailer implements Parcelable {
    /**
     * Any of these strings may be null, so equals, hashCode and toString all handle null for each
     * one.
     */
    public final String id, title, number, background, duration;

    /**
     * Never null: both constructors guarantee a value, which lets hashCode and writeToParcel call
     * into it without a check.
     */
    public final Links links;

    public static final MediatekaTrailerCompanion Companion = new MediatekaTrailerCompanion();

    public static final Parcelable.Creator<MediatekaTrailer> CREATOR = new DtoParcelCreator(3);

    /**
     * Bits map to fields as 1 id, 2 title, 4 number, 8 background, 16 duration, 32 links. For
     * example, mask 3 keeps id and title, sets the other three strings to null and gives links a
     * new empty Links instead of the passed argument.
     */
    public MediatekaTrailer(int mask, String id, String title, String number, String background, String duration, Links links) {
        if ((mask & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((mask & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((mask & 4) == 0) {
            this.number = null;
        } else {
            this.number = number;
        }
        if ((mask & 8) == 0) {
            this.background = null;
        } else {
            this.background = background;
        }
        if ((mask & 16) == 0) {
            this.duration = null;
        } else {
            this.duration = duration;
        }
        if ((mask & 32) == 0) {
            this.links = new Links();
        } else {
            this.links = links;
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediatekaTrailer)) {
            return false;
        }
        MediatekaTrailer other = (MediatekaTrailer) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, other.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.background, other.background)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, other.duration)) {
            return false;
        }
        return Intrinsics.areEqual(this.links, other.links);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.id;
        // Uses the usual 31-multiplier chain in field order, with null strings counting as 0. It
        // ends as ((((id*31+title)*31+number)*31+background)*31+duration)*31+links, so it stays
        // consistent with equals over the same six fields.
        int hashCode = (((str == null ? 0 : str.hashCode()) * 31) + (this.title == null ? 0 : this.title.hashCode())) * 31;
        String str2 = this.number;
        int hashCode2 = this.background == null ? 0 : this.background.hashCode();
        String str3 = this.duration;
        return this.links.hashCode() + (((((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31) + hashCode2) * 31) + (str3 != null ? str3.hashCode() : 0)) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("MediatekaTrailer(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", links=");
        sb.append(this.links);
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Fails fast with a NullPointerException when the parcel is null, before anything is
        // written.
        parcel.getClass();
        // The write order here is the parcel layout: five strings in this sequence, then links,
        // and anything reading it back must follow the same order.
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.number);
        parcel.writeString(this.background);
        parcel.writeString(this.duration);
        this.links.writeToParcel(parcel, i);
    }

    public MediatekaTrailer(String id, String title, String number, String background, String duration, Links links) {
        // Rejects null links so the non-null invariant that hashCode and writeToParcel rely on
        // also holds for this constructor.
        links.getClass();
        this.id = id;
        this.title = title;
        this.number = number;
        this.background = background;
        this.duration = duration;
        this.links = links;
    }
}
