/*
 * Holds fixed start, speed and end values taken from a LoadingInfoBuilder and compares them by
 * value. The fields are final and the builder is not kept, so the object never changes after
 * construction.
 */
package unnamed;

import java.util.Objects;

/**
 * Immutable start, speed and end values. Equality and hash cover all three fields.
 */
public final class LoadingInfo {
   public final long startMs;
   public final float speed;
   public final long endMs;

   /**
    * The primitive values are copied at construction, so later changes to the builder never affect
    * this window.
    */
   public LoadingInfo(final LoadingInfoBuilder builder) {
      this.startMs = builder.startMs;
      this.speed = builder.speed;
      this.endMs = builder.endMs;
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoadingInfo)) {
         return false;
      } else {
         LoadingInfo that = (LoadingInfo)other;
         // Fields are compared with primitive operators in declaration order, stopping at the
         // first mismatch.
         if (this.startMs != that.startMs) {
            return false;
         } else if (this.speed != that.speed) {
            return false;
         } else {
            return this.endMs == that.endMs;
         }
      }
   }

   @Override
   public int hashCode() {
      // Objects.hash boxes the three values into an array and combines them in field order.
      return Objects.hash(this.startMs, this.speed, this.endMs);
   }
}
