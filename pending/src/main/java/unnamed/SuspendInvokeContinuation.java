/*
 * Continuation that resumes SuspendingCollector.invoke: it stores the result, marks label, and
 * calls invoke again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendInvokeContinuation extends ContinuationImpl {
   public Object value;
   public int label;
   public final SuspendingCollector handler;

   public SuspendInvokeContinuation(SuspendingCollector handler, Continuation completion) {
      super(completion);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // Sets the sign bit of label and leaves its low bits unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.handler.invoke((Object)null, (Continuation)this);
   }
}
