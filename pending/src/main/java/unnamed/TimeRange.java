/*
 * Parcelable pair of start and end times in microseconds, written to and read from a parcel as two
 * longs in the same order, with value equality over both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRange implements Parcelable {

  public final long startUs;
  public final long endUs;

  public TimeRange(Parcel in) {
    long startUs = in.readLong();
    long endUs = in.readLong();
    // endUs must be non-negative or exactly this one negative constant, and startUs is not checked
    // at all.
    ArgumentChecks.checkArgument(endUs >= 0L || endUs == -9223372036854775807L);
    this.startUs = startUs;
    this.endUs = endUs;
  }

  public static final Creator<TimeRange> CREATOR =
      new ParcelCreator(14);

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(startUs);
    dest.writeLong(endUs);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof TimeRange)) {
      return false;
    }
    TimeRange other = (TimeRange) obj;
    return this.startUs == other.startUs && this.endUs == other.endUs;
  }

  @Override
  public int hashCode() {
    // Uses the low 32 bits of each time, weighting start by 961 (31 squared); e.g. start 1 and end
    // 2 give 963.
    int result = (int) startUs;
    result = 961 * result + (int) endUs;
    return result;
  }

}
