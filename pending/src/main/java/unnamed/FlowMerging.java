/*
 * Builds the concurrent flow operators. channelFlow maps each source element through a transform
 * and then merges the results with a bounded concurrency, and toProducer wraps a source in a
 * transform-latest flow. Both use an empty coroutine context, a capacity of -2 and a suspending
 * overflow policy.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.channels.BufferOverflow;

public abstract class FlowMerging {
   public static final int defaultIndex;

   static {
      defaultIndex = 0;
      // Reads the concurrency property with a default of 16, clamped to the range 1 to
      // Integer.MAX_VALUE. The result is not stored, and defaultIndex stays 0.
      SystemProps.readLong("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
   }

   public static final SuspendAction channelFlow(FlowWrapper source, int concurrency, Function2 transform) {
      MappedFlow mapped = new MappedFlow(source, 3, transform);
      // A concurrency of 1 gives a FlowWrapper of kind 6 around the mapped flow, and any value
      // above 1 gives a MergedChannelFlow limited to that many. Zero or a negative value goes to
      // the illegal-argument path, with a message such as "Expected positive concurrency level,
      // but had 0".
      if (concurrency > 0) {
         return (SuspendAction)(concurrency == 1 ? new FlowWrapper(6, mapped) : new MergedChannelFlow(mapped, concurrency, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND));
      } else {
         Logger4.throwIllegalArgument(Compat.concatInt(concurrency, "Expected positive concurrency level, but had "));
         return null;
      }
   }

   public static final TransformLatestFlow toProducer(SuspendAction source, Function3 transform) {
      return new TransformLatestFlow(transform, source, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
   }
}
