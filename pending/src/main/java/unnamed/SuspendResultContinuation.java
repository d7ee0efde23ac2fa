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
    * The sign bit marks a resumption. Whatever emit gives back, including COROUTINE_SUSPENDED, is
    * returned.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
