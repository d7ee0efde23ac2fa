/*
 * Continuation state for MobileApiClient.fetchItemPage. On resume it stores the result, sets the
 * sign bit of labelBits to mark re-entry, and calls fetchItemPage again with itself, returning
 * whatever that call gives back.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
   public MobileApiClient savedClient;
   public Object result;
   public int labelBits;
   public final MobileApiClient owner;

   public ResultContinuation2(MobileApiClient owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.fetchItemPage(null, this);
   }
}
