/*
 * Helpers for shared flows and ring buffers: a NO_VALUE marker symbol, a factory for a
 * MutableSharedFlow with replay 1 and one extra buffer slot, and an indexed slot write.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class ChannelUtils {
   public static final Symbol NO_VALUE = new Symbol("NO_VALUE");

   public static MutableSharedFlow createBufferedChannel(int flags) {
      BufferOverflow overflow;
      // Flag bit 4 selects SUSPEND when the buffer is full; without it the oldest value is
      // dropped.
      if ((flags & 4) != 0) {
         overflow = BufferOverflow.SUSPEND;
      } else {
         overflow = BufferOverflow.DROP_OLDEST;
      }

      return SharedFlowKt.MutableSharedFlow(1, 1, overflow);
   }

   public static final void setSlot(Object[] buffer, long index, Object value) {
      // Masking with length - 1 wraps the index correctly only for power-of-two lengths; for
      // length 8, index 10 writes slot 2.
      buffer[(int)index & buffer.length - 1] = value;
   }
}
