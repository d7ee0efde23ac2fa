/*
 * Immutable record of five longs: start position and size for a photo part and for a video part,
 * plus the photo's presentation timestamp in microseconds. It has value equality over all five
 * fields, a hash folded from them in the same order and a readable text form.
 */
package unnamed;

public final class MotionPhotoMetadata implements MetadataCommand {

  public final long photoStartPosition;

  public final long photoSize;

  public final long photoPresentationTimestampUs;

  public final long videoStartPosition;

  public final long videoSize;

  public MotionPhotoMetadata(
      long photoStartPosition,
      long photoSize,
      long photoPresentationTimestampUs,
      long videoStartPosition,
      long videoSize) {
    this.photoStartPosition = photoStartPosition;
    this.photoSize = photoSize;
    this.photoPresentationTimestampUs = photoPresentationTimestampUs;
    this.videoStartPosition = videoStartPosition;
    this.videoSize = videoSize;
  }

  // Equals and hashCode.

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Compares exact classes rather than using instanceof, and a null argument is rejected before
    // the cast.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
    return photoStartPosition == other.photoStartPosition
        && photoSize == other.photoSize
        && photoPresentationTimestampUs == other.photoPresentationTimestampUs
        && videoStartPosition == other.videoStartPosition
        && videoSize == other.videoSize;
  }

  @Override
  public int hashCode() {
    // Starts at 17 and folds in each field times 31 in declaration order, so swapping two values,
    // such as photoSize and videoSize, normally changes the hash.
    int result = 17;
    result = 31 * result + MiscUtils.hashLong(photoStartPosition);
    result = 31 * result + MiscUtils.hashLong(photoSize);
    result = 31 * result + MiscUtils.hashLong(photoPresentationTimestampUs);
    result = 31 * result + MiscUtils.hashLong(videoStartPosition);
    result = 31 * result + MiscUtils.hashLong(videoSize);
    return result;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order after a fixed label.
    return "Motion photo metadata: photoStartPosition="
        + photoStartPosition
        + ", photoSize="
        + photoSize
        + ", photoPresentationTimestampUs="
        + photoPresentationTimestampUs
        + ", videoStartPosition="
        + videoStartPosition
        + ", videoSize="
        + videoSize;
  }
}
