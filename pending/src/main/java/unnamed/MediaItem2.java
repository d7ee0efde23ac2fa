/*
 * Holds one downloaded title as a set of public fields that never change after construction, and
 * gives it value equality over all thirteen of them. Items are compared and hashed field by field,
 * so two items with the same id but a different title, expiry or episode list are unequal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A downloaded title as the downloads screens show it: a film, or a series with its downloaded
 * episodes, with poster, logo, age limit, expiry and size.
 */
public class MediaItem2 {
    public final String id;
    public final String title;
    public final String subtitle;
    public final MediaType type;
    /**
     * The list is stored as passed, without a copy, and it takes part in equals and hashCode, so
     * changing it after the item is put in a hash-based collection changes the item's hash.
     */
    public final ArrayList<VideoItem> episodes;
    public final Long duration;
    public final String imageId;
    public final String imageSource;
    public final String logoUrl;
    public final Long expirationTime;
    public final Float collectionCount;
    public final String ageLimit;
    public final Long fileSize;

    public MediaItem2(String id, String title, String subtitle, MediaType type, ArrayList<VideoItem> episodes,
                      Long duration, String imageId, String imageSource, String logoUrl, Long expirationTime,
                      Float collectionCount, String ageLimit, Long fileSize) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.episodes = episodes;
        this.duration = duration;
        this.imageId = imageId;
        this.imageSource = imageSource;
        this.logoUrl = logoUrl;
        this.expirationTime = expirationTime;
        this.collectionCount = collectionCount;
        this.ageLimit = ageLimit;
        this.fileSize = fileSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // MediaItem2, which keeps equals symmetric.
        if (other == null || other.getClass() != getClass()) return false;
        MediaItem2 o = (MediaItem2) other;
        return Objects.equals(id, o.id) && Objects.equals(title, o.title) && Objects.equals(subtitle, o.subtitle)
                && Objects.equals(type, o.type) && Objects.equals(episodes, o.episodes)
                && Objects.equals(duration, o.duration) && Objects.equals(imageId, o.imageId)
                && Objects.equals(imageSource, o.imageSource) && Objects.equals(logoUrl, o.logoUrl)
                && Objects.equals(expirationTime, o.expirationTime) && Objects.equals(collectionCount, o.collectionCount)
                && Objects.equals(ageLimit, o.ageLimit) && Objects.equals(fileSize, o.fileSize);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, so equal items always hash alike,
        // and null fields are accepted by Objects.hash.
        return Objects.hash(id, title, subtitle, type, episodes, duration, imageId, imageSource, logoUrl,
                expirationTime, collectionCount, ageLimit, fileSize);
    }
}
