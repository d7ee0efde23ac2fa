/*
 * Parcelable value object describing a radio playback: a channel, a resize mode, a type string, a
 * content type, a title, a subtitle and a position. equals, hashCode and toString cover all seven
 * fields in the same order, in the manner of a data class. positionMs is the only field that
 * setPositionMs changes, and because equality and hashing include it, moving the position changes
 * both. writeToParcel fixes the byte order that any reader must follow: the channel first, then
 * resizeMode, type, vodType name, title, subtitle and position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class RadioPlaybackData extends ItemHolder {
    /**
     * Parcel readers are created through IndexedCreator with index 20, and they must read fields
     * in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<RadioPlaybackData> CREATOR = new IndexedCreator(20);
    public RadioChannel channel;
    public int resizeMode;
    public final String type;
    public final ContentType vodType;
    public final String title;
    public final String subTitle;
    public long positionMs;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void setPositionMs(long j) {
        this.positionMs = j;
    }

    @Override
    public final int hashCode() {
        // channel is dereferenced without a null check, so it must be set; the nullable strings
        // and vodType count as 0 when null.
        int i = ((this.channel.hashCode() * 31) + this.resizeMode) * 31;
        String str = this.type;
        int i2 = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        ContentType vodType = this.vodType;
        hashCode = (hashCode + (vodType != null ? vodType.hashCode() : 0)) * 31;
        Object obj = this.title;
        hashCode = (hashCode + (obj != null ? obj.hashCode() : 0)) * 31;
        obj = this.subTitle;
        if (obj != null) {
            i2 = obj.hashCode();
        }
        // positionMs enters last through Long.hashCode, so a seek changes the hash of an object
        // already stored in a hash-based collection.
        return ((hashCode + i2) * 31) + Long.hashCode(this.positionMs);
    }

    @Override
    public final long getPositionMs() {
        return this.positionMs;
    }

    @Override
    public final ContentType getVodType() {
        return this.vodType;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The channel writes itself first, so the reader must consume the channel's fields before
        // resizeMode.
        this.channel.writeToParcel(parcel, i);
        parcel.writeInt(this.resizeMode);
        parcel.writeString(this.type);
        // vodType is written as its constant name rather than its ordinal, and unlike hashCode
        // this line needs it non-null.
        parcel.writeString(this.vodType.name());
        parcel.writeString(this.title);
        parcel.writeString(this.subTitle);
        parcel.writeLong(this.positionMs);
    }

    @Override
    public final String getSubTitle() {
        return this.subTitle;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        RadioChannel radioChannel = this.channel;
        int i = this.resizeMode;
        String str = this.type;
        ContentType vodType = this.vodType;
        String str2 = this.title;
        String str3 = this.subTitle;
        long j = this.positionMs;
        // Prints the fields in declaration order, using the same layout as the equals comparison.
        StringBuilder stringBuilder = new StringBuilder("RadioPlaybackData(channel=");
        stringBuilder.append(radioChannel);
        stringBuilder.append(", resizeMode=");
        stringBuilder.append(i);
        stringBuilder.append(", type=");
        stringBuilder.append(str);
        stringBuilder.append(", vodType=");
        stringBuilder.append(vodType);
        stringBuilder.append(", title=");
        stringBuilder.append(str2);
        stringBuilder.append(", subTitle=");
        stringBuilder.append(str3);
        stringBuilder.append(", positionMs=");
        stringBuilder.append(j);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final String getType() {
        return this.type;
    }

    // Bit 0 of mask selects the default channel, bit 4 an empty title.
    public RadioPlaybackData(RadioChannel channel, String title, int mask) {
        // Every other field is fixed: resizeMode 0, type "radio", ContentType.SEASON, an empty
        // subtitle and position 0.
        this((mask & 1) != 0 ? new RadioChannel(0, 255) : channel, 0, "radio", ContentType.SEASON,
                (mask & 0x10) != 0 ? "" : title, "", 0L);
    }

    public RadioPlaybackData(RadioChannel channel, int resizeMode, String type, ContentType vodType, String title, String subTitle, long positionMs) {
        // Every field is taken as given, with no null checks; the short constructor builds its
        // fixed values on top of this one.
        super();
        this.channel = channel;
        this.resizeMode = resizeMode;
        this.type = type;
        this.vodType = vodType;
        this.title = title;
        this.subTitle = subTitle;
        this.positionMs = positionMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RadioPlaybackData)) {
            return false;
        }
        RadioPlaybackData other = (RadioPlaybackData) o;
        // channel and the strings compare through areEqual, where two nulls count as equal, while
        // vodType is compared by identity, which is enough for enum constants.
        if (!Intrinsics.areEqual(this.channel, other.channel)) {
            return false;
        }
        if (this.resizeMode != other.resizeMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (this.vodType != other.vodType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, other.subTitle)) {
            return false;
        }
        // positionMs takes part in equality, so two records for the same channel at different
        // positions are unequal.
        return this.positionMs == other.positionMs;
    }
}
