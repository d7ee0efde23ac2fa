/*
 * Wraps a two-argument function reference, shared as CREATE_SEGMENT, that builds a new
 * PermitSegment from a numeric id and the previous segment. The metadata passed to the base class
 * names createSegment on SemaphoreSupport with arity 2.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CreateSegmentFunction extends FunctionReferenceBase implements Function2 {
   public static final CreateSegmentFunction CREATE_SEGMENT = new CreateSegmentFunction(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

   public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(final Object id, final Object previous) {
      // The id may arrive as any boxed Number and is narrowed to long. A previous value that is
      // not a PermitSegment fails with ClassCastException.
      long segmentId = ((Number)id).longValue();
      PermitSegment segment = (PermitSegment)previous;
      int size = SemaphoreSupport.segmentSize;
      return new PermitSegment(segmentId, segment, 0);
   }
}
