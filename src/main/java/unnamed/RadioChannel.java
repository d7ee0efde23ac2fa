/*
 * A radio channel with text details, an optional icon, links, and changeable ratio and order
 * values. Channels sort by order; equals and hashCode use all eight fields; writeToParcel writes
 * them into an Android Parcel, and RadioChannelCreator is the CREATOR. The full constructor stores
 * its arguments as given, the bit-mask constructor keeps only the arguments whose bit is set, and
 * the short constructor fills in defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import kotlin.jvm.internal.Intrinsics;

public final class RadioChannel extends CacheEntry2 implements Comparable, Parcelable {

    public static final RadioChannelCompanion Companion = new RadioChannelCompanion();

    /**
     * Android looks for the unparceling code through a static field that must be named CREATOR.
     */
    public static final Parcelable.Creator<RadioChannel> CREATOR = new RadioChannelCreator();
    public final int channelId;
    public final String title;
    public final String type;
    public final String description;
    public final ChannelIcons vodIcon;
    public final Links links;
    /**
     * ratio and order can change and are part of equals and hashCode, so changing them while the
     * channel is in a hash-based collection means it can no longer be found there.
     */
    public int ratio;
    public int order;

    public RadioChannel(
            final int channelId,
            final int mask) {
        // Every field except the id takes its default, with links an empty Links; when bit 1 of
        // mask is set, the id is replaced by 0 instead of kept.
        this(
                (mask & 1) != 0 ? 0 : channelId,
                null,
                null,
                null,
                null,
                new Links(),
                0,
                0
        );
    }

    public RadioChannel(
            final int channelId,
            final String title,
            final String type,
            final String description,
            final ChannelIcons vodIcon,
            final Links links,
            final int ratio,
            final int order
    ) {
        // links is stored as given; hashCode and writeToParcel call methods on it, so it must be
        // non-null for them.
        super();
        this.channelId = channelId;
        this.title = title;
        this.type = type;
        this.description = description;
        this.vodIcon = vodIcon;
        this.links = links;
        this.ratio = ratio;
        this.order = order;
    }

    @Override
    public int compareTo(Object o) {
        RadioChannel other = (RadioChannel) o;
        // Sorts ascending by order: order 3 against order 5 gives -2, so the first comes earlier.
        // No other field affects sorting, so two channels with equal order compare as 0 even when
        // equals is false.
        return this.order - other.order;
    }

    // Fields whose bit is missing from the mask take their default values.
    public RadioChannel(
            final int mask,
            final int channelId,
            final String title,
            final String type,
            final String description,
            final ChannelIcons vodIcon,
            final Links links,
            final int ratio,
            final int order) {
        super();
        // Bits 1 through 128 match the parameters in order. For example, mask 131 (128 + 2 + 1)
        // keeps channelId, title and order; type, description and vodIcon become null, ratio
        // becomes 0 and links an empty Links.
        if ((mask & 1) == 0) {
            this.channelId = 0;
        } else {
            this.channelId = channelId;
        }
        if ((mask & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((mask & 4) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        if ((mask & 8) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((mask & 16) == 0) {
            this.vodIcon = null;
        } else {
            this.vodIcon = vodIcon;
        }
        if ((mask & 32) == 0) {
            // A missing links bit still yields a non-null Links, unlike the other object fields.
            this.links = new Links();
        } else {
            this.links = links;
        }
        if ((mask & 64) == 0) {
            this.ratio = 0;
        } else {
            this.ratio = ratio;
        }
        if ((mask & 128) == 0) {
            this.order = 0;
        } else {
            this.order = order;
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RadioChannel)) {
            return false;
        }
        RadioChannel other = (RadioChannel) o;
        if (this.channelId != other.channelId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vodIcon, other.vodIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.links, other.links)) {
            return false;
        }
        if (this.ratio != other.ratio) {
            return false;
        }
        return this.order == other.order;
    }

    @Override
    public int hashCode() {
        // Combines the same eight fields as equals, in the same order, multiplying the total by 31
        // between steps.
        int result = Integer.hashCode(this.channelId) * 31;
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        result = (result + (this.vodIcon != null ? this.vodIcon.hashCode() : 0)) * 31;
        result = (this.links.hashCode() + result) * 31;
        result = (Integer.hashCode(this.ratio) + result) * 31;
        return Integer.hashCode(this.order) + result;
    }

    @Override
    public String toString() {
        int ratio = this.ratio;
        int order = this.order;
        return (new StringBuilder("RadioChannel(id=")).append(this.channelId).append(", title=").append(this.title).append(", type=").append(this.type).append(", description=").append(this.description).append(", vodIcon=").append(this.vodIcon).append(", links=").append(this.links).append(", ratio=").append(ratio).append(", order=").append(order).append(")").toString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.channelId);
        parcel.writeString(this.title);
        parcel.writeString(this.type);
        parcel.writeString(this.description);
        ChannelIcons vodIcon = this.vodIcon;
        // A 0 or 1 marker comes before the optional icon, so a reader knows whether icon data
        // follows. Reading must follow exactly this order: id, three strings, marker and icon,
        // links, ratio, order.
        if (vodIcon == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            vodIcon.writeToParcel(parcel, flags);
        }

        this.links.writeToParcel(parcel, flags);
        parcel.writeInt(this.ratio);
        parcel.writeInt(this.order);
    }
}
