/*
 * Counter that starts at -1 and whose reset folds it to zero or a positive value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SequenceCounter2 extends SequenceBase {
   public static final int defaultValue;

   public final AtomicLong counter = new AtomicLong(-1L);

   static {
    defaultValue = 0;
    new SequenceCounterHelper(1);
   }

   @Override
   public final void reset() {
    AtomicLong atomicLong = this.counter;
    // Example: -1 becomes 1, -3 becomes 3, and 5 becomes 0.
    atomicLong.set(Math.max(-atomicLong.get(), 0L));
   }
}
