/*
 * Immutable record of one download: its DownloadRequest plus state, start and update times,
 * content length, downloaded bytes, percentage and failure reason. Equality, hashing and the text
 * form cover all eight fields in the same order, so equal records hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.offline.DownloadRequest;

public final class Download {
    public final DownloadRequest request;
    public final MediaType state;
    public final long startTimeMs;
    public final long updateTimeMs;
    public final long contentLength;
    public final long bytesDownloaded;
    public final float percentDownloaded;
    public final Category failureReason;

    public Download(DownloadRequest purchaseRecord, MediaType mediaType, long startTimeMs, long updateTimeMs,
            long contentLength, long bytesDownloaded, float percentDownloaded, Category failureReason) {
        // Only request is null-checked here. state and failureReason must also be non-null, since
        // equals and hashCode call methods on them directly.
        purchaseRecord.getClass();
        this.request = purchaseRecord;
        this.state = mediaType;
        this.startTimeMs = startTimeMs;
        this.updateTimeMs = updateTimeMs;
        this.contentLength = contentLength;
        this.bytesDownloaded = bytesDownloaded;
        this.percentDownloaded = percentDownloaded;
        this.failureReason = failureReason;
    }

    /**
     * Compares field by field and stops at the first difference; the four long fields compare with
     * ==.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Download)) {
            return false;
        }
        Download other = (Download) object;
        if (!Intrinsics.areEqual(this.request, other.request)) {
            return false;
        }
        if (!this.state.equals(other.state)) {
            return false;
        }
        if (this.startTimeMs != other.startTimeMs) {
            return false;
        }
        if (this.updateTimeMs != other.updateTimeMs) {
            return false;
        }
        if (this.contentLength != other.contentLength) {
            return false;
        }
        if (this.bytesDownloaded != other.bytesDownloaded) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches
        // Float.hashCode below.
        if (Float.compare(this.percentDownloaded, other.percentDownloaded) != 0) {
            return false;
        }
        return this.failureReason.equals(other.failureReason);
    }

    @Override
    public final int hashCode() {
        int n = this.request.hashCode() * 31;
        // Each long field is folded in with multiplier 31, in the order equals checks them, after
        // request and state.
        int n2 = Hashing.combine(Hashing.combine(Hashing.combine(Hashing.combine(
                (this.state.hashCode() + n) * 31, 31, this.startTimeMs), 31, this.updateTimeMs), 31,
                this.contentLength), 31, this.bytesDownloaded);
        // percentDownloaded and failureReason close the chain, with failureReason added without a
        // further multiply.
        int n3 = (Float.hashCode(this.percentDownloaded) + n2) * 31;
        return this.failureReason.hashCode() + n3;
    }

    @Override
    public final String toString() {
        return "Download(request=" + this.request + ", state=" + this.state + ", startTimeMs=" + this.startTimeMs
                + ", updateTimeMs=" + this.updateTimeMs + ", contentLength=" + this.contentLength
                + ", bytesDownloaded=" + this.bytesDownloaded + ", percentDownloaded=" + this.percentDownloaded
                + ", failureReason=" + this.failureReason + ")";
    }
}
