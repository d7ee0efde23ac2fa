/*
 * Value object describing one media item: title, exactly one of two image URIs, timing, tags,
 * track lists, flags, URL, referer and timestamps. The constructor validates the URIs, freezes the
 * track lists and sorts the subtitles. equals and hashCode cover every field, so two descriptors
 * are equal only when all twenty fields match.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class MediaDescriptor {

    public final long size;
    public final Uri backdropUri;
    public final ImmutableList subtitles;
    public final boolean live;
    public final long updatedAt;
    public final String referer;
    public final long createdAt;
    public final long endTime;
    public final long position;
    public final long startTime;
    public final ImmutableList videos;
    public final long duration;
    public final boolean hidden;
    public final String description;
    public final String title;
    public final ArrayList tags;
    public final String url;
    public final ImmutableList audios;
    public final Uri posterUri;
    public final long bitrate;

    /**
     * Guava's check throws IllegalArgumentException when both or neither image URI is given; e.g.
     * a poster URI with a null backdrop passes.
     */
    public MediaDescriptor(String title, Uri posterUri, Uri backdropUri, long startTime, long endTime, long position, long duration, ArrayList tags, boolean live, long bitrate, long size, ArrayList videos, ArrayList audios, ArrayList subtitles, boolean hidden, String url, String referer, long createdAt, long updatedAt, String description) {
        // Exactly one of the two URIs must be set.
        Preconditions.checkArgument((posterUri == null || backdropUri == null) && (posterUri != null || backdropUri != null));
        this.title = title;
        this.posterUri = posterUri;
        this.backdropUri = backdropUri;
        this.startTime = startTime;
        this.endTime = endTime;
        this.position = position;
        this.duration = duration;
        // tags keeps the caller's ArrayList itself, so later changes to it show through this
        // object and change its equals and hashCode.
        this.tags = tags;
        this.live = live;
        this.bitrate = bitrate;
        this.size = size;
        // videos and audios are copied into ImmutableLists that later changes to the source lists
        // do not affect; Guava's copy rejects null elements.
        this.videos = ImmutableList.copyOf(videos);
        this.audios = ImmutableList.copyOf(audios);
        // subtitles are stored as a sorted immutable copy, so two descriptors built from the same
        // subtitles in different orders compare equal.
        this.subtitles = ImmutableList.sortedCopyOf(new SortComparator(12), subtitles);
        this.hidden = hidden;
        this.url = url;
        this.referer = referer;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.description = description;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaDescriptor)) {
            return false;
        }
        MediaDescriptor mediaDescriptor = (MediaDescriptor) o;
        // Primitive fields are compared first; title and tags use their own equals directly, and
        // the nullable fields go through Objects.equals.
        return startTime == mediaDescriptor.startTime && endTime == mediaDescriptor.endTime && position == mediaDescriptor.position && duration == mediaDescriptor.duration && live == mediaDescriptor.live && bitrate == mediaDescriptor.bitrate && size == mediaDescriptor.size && this.hidden == mediaDescriptor.hidden && createdAt == mediaDescriptor.createdAt && updatedAt == mediaDescriptor.updatedAt && title.equals(mediaDescriptor.title) && Objects.equals(posterUri, mediaDescriptor.posterUri) && Objects.equals(backdropUri, mediaDescriptor.backdropUri) && tags.equals(mediaDescriptor.tags) && Objects.equals(videos, mediaDescriptor.videos) && Objects.equals(audios, mediaDescriptor.audios) && Objects.equals(subtitles, mediaDescriptor.subtitles) && Objects.equals(url, mediaDescriptor.url) && Objects.equals(referer, mediaDescriptor.referer) && Objects.equals(description, mediaDescriptor.description);
    }

    public int hashCode() {
        return Objects.hash(title, posterUri, backdropUri, Long.valueOf(startTime), Long.valueOf(endTime), Long.valueOf(position), Long.valueOf(duration), tags, Boolean.valueOf(live), Long.valueOf(bitrate), Long.valueOf(size), videos, audios, subtitles, Boolean.valueOf(hidden), url, referer, Long.valueOf(createdAt), Long.valueOf(updatedAt), description);
    }
}
