/*
 * Describes one video entry by numeric id, title, url, two format strings and a size. The only
 * constructor takes a presence mask and substitutes defaults for absent fields. equals compares
 * all six fields in the order that hashCode folds them, and toString prints them in that order as
 * well.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class IviVideoEntity {
    public static final IviVideoEntityCompanion Companion = new IviVideoEntityCompanion();
    public final String contentFormat;
    public final String format;
    public final long size;
    public final String title;
    public final long videoId;
    public final String url;

    /**
     * Deserialization constructor. Mask bits: 1 videoId, 2 title, 4 url, 8 contentFormat, 16
     * format, 32 size. A cleared bit sets id and size to 0, title and url to empty strings, and
     * the two formats to null.
     */
    public IviVideoEntity(int mask, long videoId, long size, String title, String url, String contentFormat, String format) {
        // Parameter order (videoId, size, title, url, contentFormat, format) differs from bit
        // order, where size is bit 32. Callers must match bits to fields, not to argument
        // positions.
        if ((mask & 1) == 0) {
            this.videoId = 0;
        } else {
            this.videoId = videoId;
        }
        if ((mask & 2) == 0) {
            // A missing title becomes empty, so an entity decoded without a title equals one
            // decoded with an explicit empty title.
            this.title = "";
        } else {
            this.title = title;
        }
        if ((mask & 4) == 0) {
            this.url = "";
        } else {
            this.url = url;
        }
        if ((mask & 8) == 0) {
            // Unlike title and url, both format fields default to null, so code reading them must
            // handle null.
            this.contentFormat = null;
        } else {
            this.contentFormat = contentFormat;
        }
        if ((mask & 16) == 0) {
            this.format = null;
        } else {
            this.format = format;
        }
        if ((mask & 32) == 0) {
            // Size defaults to 0, so an absent size cannot be told apart from a real size of 0.
            this.size = 0;
        } else {
            this.size = size;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IviVideoEntity)) {
            return false;
        }
        IviVideoEntity iviVideoEntity = (IviVideoEntity) obj;
        // The two primitive ids are compared first. The strings follow through areEqual, which
        // treats two nulls as equal.
        if (this.videoId != iviVideoEntity.videoId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, iviVideoEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, iviVideoEntity.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentFormat, iviVideoEntity.contentFormat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.format, iviVideoEntity.format)) {
            return false;
        }
        // Size is the last field checked, and its result decides the outcome directly.
        if (this.size == iviVideoEntity.size) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields fold in the order videoId, title, url, contentFormat, format, size, with a factor
        // of 31 between steps; null strings add 0. Example: videoId 1 starts the fold at 31.
        int hashCode = Long.hashCode(this.videoId) * 31;
        String title = this.title;
        int formatHash = 0;
        // addHash folds url into the running value. The null checks on title and contentFormat
        // here keep those fields from throwing.
        int urlHash = StringHelpers.addHash((hashCode + (title == null ? 0 : title.hashCode())) * 31, this.url, 31);
        String contentFormat = this.contentFormat;
        int contentFormatHash = (urlHash + (contentFormat == null ? 0 : contentFormat.hashCode())) * 31;
        String format = this.format;
        if (format != null) {
            formatHash = format.hashCode();
        }
        // Size is added at the end without a further factor of 31. Format goes through the same
        // multiply as the earlier fields.
        return Long.hashCode(this.size) + ((contentFormatHash + formatHash) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IviVideoEntity(id=");
        sb.append(this.videoId);
        sb.append(", title=");
        sb.append(this.title);
        // appendPairs adds the url and contentFormat pairs between title and format.
        ParcelUtils.appendPairs(sb, ", url=", this.url, ", contentFormat=", this.contentFormat);
        // The label for videoId is "id".
        return StringHelpers.appendLast(sb.append(", format=").append(this.format).append(", size="), this.size, ")");
    }
}
