/*
 * Holds one downloaded episode as an immutable value that can travel between Android components in
 * a Parcel. writeToParcel writes the fields in a fixed order: strings and ints directly, and each
 * nullable number as an int presence flag followed by the value only when it is present. The
 * shared creator built with kind 19 must read them back in exactly that order. equals, hashCode
 * and toString all cover the same eleven fields, type included.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A downloaded episode: ids and titles, its season, duration, download time, rating and size. The
 * media type is not parcelled.
 */
public final class VideoItem implements Parcelable {
    /**
     * Any change to the field order or flag scheme in writeToParcel must be matched in the reading
     * code of the creator kind used here, or every later field is read from the wrong bytes.
     */
    public static final Parcelable.Creator<VideoItem> CREATOR = new ParcelableFactory(19);

    public final String id;
    public final String title;
    public final String image;
    public final int seasonNumber;
    public final String seasonTitle;
    public final int episodeNumber;
    public final Long duration;
    public final MediaType type;
    public final Long downloadTime;
    public final Float rating;
    public final Long size;

    public VideoItem(String id, String title, String image, int seasonNumber, String seasonTitle, int episodeNumber,
                     Long duration, MediaType type, Long downloadTime, Float rating, Long size) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.seasonNumber = seasonNumber;
        this.seasonTitle = seasonTitle;
        this.episodeNumber = episodeNumber;
        this.duration = duration;
        this.type = type;
        this.downloadTime = downloadTime;
        this.rating = rating;
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Mirrors ParcelableFactory kind 19: nullable numbers carry a leading presence flag. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(image);
        parcel.writeInt(seasonNumber);
        parcel.writeString(seasonTitle);
        parcel.writeInt(episodeNumber);
        // Both longs go through the same helper, so each takes either one int (null) or one int
        // plus one long in the parcel.
        writeNullableLong(parcel, duration);
        writeNullableLong(parcel, downloadTime);
        // The float is written inline with the same scheme: flag 1 then the float, or a lone flag
        // 0 for null.
        if (rating == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(rating);
        }
        writeNullableLong(parcel, size);
    }

    /**
     * Writes 0 for null, or 1 followed by the long; for example, duration 5400 gives 1 then 5400,
     * while a null duration gives only 0, so the next field starts right after that int.
     */
    private static void writeNullableLong(Parcel parcel, Long value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(value);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoItem)) return false;
        VideoItem o = (VideoItem) other;
        // The two int fields are compared first as a cheap shortcut; every reference field goes
        // through Objects.equals, so two nulls count as equal.
        return seasonNumber == o.seasonNumber && episodeNumber == o.episodeNumber && Objects.equals(id, o.id)
                && Objects.equals(title, o.title) && Objects.equals(image, o.image)
                && Objects.equals(seasonTitle, o.seasonTitle) && Objects.equals(duration, o.duration)
                && Objects.equals(type, o.type) && Objects.equals(downloadTime, o.downloadTime)
                && Objects.equals(rating, o.rating) && Objects.equals(size, o.size);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal items always share a hash.
        return Objects.hash(id, title, image, seasonNumber, seasonTitle, episodeNumber, duration, type, downloadTime, rating, size);
    }

    @Override
    public String toString() {
        return "VideoItem(id=" + id + ", title=" + title + ", image=" + image + ", seasonNumber=" + seasonNumber
                + ", seasonTitle=" + seasonTitle + ", episodeNumber=" + episodeNumber + ", duration=" + duration
                + ", type=" + type + ", downloadTime=" + downloadTime + ", rating=" + rating + ", size=" + size + ")";
    }
}
