package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final StateHolder owner;

   public SuspendResultContinuation(StateHolder owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * The sign bit marks a resumption. COROUTINE_SUSPENDED is always returned, whatever emit gives
    * back.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      this.owner.emit(null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
