/*
 * A mutable pair of start and end times. The no-argument constructor sets both to
 * -9223372036854775807, which is Long.MIN_VALUE + 1.
 */
package unnamed;

public final class TimeRange2 {
   public long startTime;
   public long endTime;

   public TimeRange2() {
      this(-9223372036854775807L, -9223372036854775807L);
   }

   public TimeRange2(long startTime, long endTime) {
      this.startTime = startTime;
      this.endTime = endTime;
   }
}
