/*
 * Carries a content id, a position and a duration across an Android Parcel, with value semantics
 * for comparison and hashing. writeToParcel and CREATOR must keep the same field order: string,
 * long, long. The no-argument constructor yields "", -1 and -1 through the mask constructor.
 */
package tv.evrodor.kartinatv.vod.mediateka.dto;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VodContinueArg implements Parcelable {
    public static final Parcelable.Creator<VodContinueArg> CREATOR = new Parcelable.Creator<VodContinueArg>() {
        // Reads string, long, long, the order writeToParcel writes.
        @Override
        public VodContinueArg createFromParcel(Parcel source) {
            return new VodContinueArg(source.readString(), source.readLong(), source.readLong());
        }

        @Override
        public VodContinueArg[] newArray(int size) {
            return new VodContinueArg[size];
        }
    };
    public final String contentId;
    /**
     * -1 is the default when no position is given; duration below uses the same default.
     */
    public final long position;
    public final long duration;

    // Each set bit in mask replaces the matching argument with its default
    public VodContinueArg(String contentId, long position, long duration, int mask, DefaultConstructorMarker marker) {
        // Example: the no-argument constructor passes mask 7 (bits 1, 2 and 4), so its null and
        // zero arguments are all discarded and the result is ("", -1, -1); mask 2 alone would keep
        // contentId and duration and set only position to -1.
        this((mask & 1) != 0 ? "" : contentId, (mask & 2) != 0 ? -1L : position, (mask & 4) != 0 ? -1L : duration);
    }

    @Override
    public final int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VodContinueArg)) {
            return false;
        }
        VodContinueArg arg = (VodContinueArg) other;
        // areEqual tolerates null and compares with equals, while the two longs are compared by
        // value.
        if (!Intrinsics.areEqual(contentId, arg.contentId)) {
            return false;
        }
        if (position != arg.position) {
            return false;
        }
        return duration == arg.duration;
    }

    @Override
    public final int hashCode() {
        // Combines as (h(contentId) * 31 + h(position)) * 31 + h(duration), using the same three
        // fields as equals, so equal objects get equal hashes.
        int result = (contentId.hashCode() * 31 + Long.hashCode(position)) * 31;
        return Long.hashCode(duration) + result;
    }

    @Override
    public final String toString() {
        return "VodContinueArg(contentId=" + contentId + ", position=" + position + ", duration=" + duration + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeLong(position);
        dest.writeLong(duration);
    }

    public VodContinueArg(String contentId, long position, long duration) {
        this.contentId = contentId;
        this.position = position;
        this.duration = duration;
    }

    public VodContinueArg() {
        // Mask 7 replaces all three passed values with their defaults.
        this(null, 0L, 0L, 7, null);
    }
}
