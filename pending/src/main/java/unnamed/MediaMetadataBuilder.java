/*
 * Holds mutable media metadata, whose fields are set directly or through a few setters. The
 * artwork setters store a clone of the caller's byte array, reset artworkSource to null and record
 * the data type alongside the bytes. The duration setter checks its value before storing it.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class MediaMetadataBuilder {

    public CharSequence displayTitle;
    public CharSequence subtitle;
    public CharSequence description;
    public RatingBase userRating;
    public RatingBase overallRating;
    public Uri artworkUri;
    public byte[] artworkData;
    public Integer artworkDataType;
    public ArtworkSource artworkSource;
    public Bundle extras;
    public CharSequence title;
    public CharSequence artist;
    public CharSequence albumTitle;
    public CharSequence albumArtist;
    public CharSequence writer;
    public Integer trackNumber;
    public CharSequence composer;
    public Integer totalTrackCount;
    public Integer folderType;
    public Integer discNumber;
    public Integer totalDiscCount;
    public CharSequence genre;
    public ImmutableList mediaType;
    public CharSequence station;
    public Boolean isBrowsable;
    public Boolean isPlayable;
    public Integer recordingYear;
    public Integer recordingMonth;
    public Integer recordingDay;
    public Integer releaseYear;
    public Integer releaseMonth;
    public CharSequence sectionTitle;
    public Integer mediaTypeHint;
    public CharSequence creator;
    public Long durationMs;
    public Integer year;

    /**
     * mediaType starts as an empty list here, while the int constructor leaves it and every other
     * field null.
     */
    public MediaMetadataBuilder() {
        ImmutableList placeholder = ImmutableList.of();
        this.mediaType = ImmutableList.of();
    }

    public MediaMetadataBuilder(int marker) {
    }

    // Artwork of type 3 is only replaced by other artwork of type 3.
    public final void setArtworkDataAndType(int artworkDataType, byte[] artworkData) {
        // For example, if stored artwork has type 3 and the call passes type 1, all three tests
        // fail and nothing changes. A stored type of null lets any new artwork in. A null array
        // throws at clone when the store goes ahead.
        if (this.artworkData == null || artworkDataType == 3 || !Objects.equals(this.artworkDataType, 3)) {
            // The clone keeps later changes to the caller's array out of the builder.
            this.artworkData = (byte[]) artworkData.clone();
            this.artworkSource = null;
            this.artworkDataType = artworkDataType;
        }
    }

    public final void setArtworkData(byte[] artworkData, Integer artworkDataType) {
        byte[] copy;
        // Unlike setArtworkDataAndType, a null array is accepted here and clears the artwork.
        if (artworkData == null) {
            copy = null;
        } else {
            copy = (byte[]) artworkData.clone();
        }

        this.artworkData = copy;
        this.artworkSource = null;
        this.artworkDataType = artworkDataType;
    }

    public final void setDurationMs(Long durationMs) {
        // Null clears the duration; negative durations are rejected.
        Preconditions.checkArgument(durationMs == null || durationMs >= 0L);
        this.durationMs = durationMs;
    }
}
