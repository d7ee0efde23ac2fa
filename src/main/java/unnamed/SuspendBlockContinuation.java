/*
 * Continuation for a suspended MobileApiClient.fetchByName call that stores the resumed result and
 * calls fetchByName again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendBlockContinuation extends ContinuationImpl {
   public final MobileApiClient block;
   public MobileApiClient caller;
   public Object result;
   public int state;

   public SuspendBlockContinuation(final MobileApiClient receiver, final ContinuationImpl completion) {
      super(completion);
      this.block = receiver;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the sign bit, which by Kotlin's continuation convention marks this as a resumption.
      this.state |= Integer.MIN_VALUE;
      return this.block.fetchByName(null, this);
   }
}
