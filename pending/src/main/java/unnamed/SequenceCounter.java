/*
 * Counter backed by an AtomicLong that starts at Integer.MAX_VALUE and is set to zero by reset.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SequenceCounter extends ResettableCounter {
   public static final SequenceCounterCompanion Companion = new SequenceCounterCompanion(0);
   public final AtomicLong counter = new AtomicLong(2147483647L);

   public final void reset() {
      this.counter.set(0L);
   }
}
