/*
 * Suspend lambda with two behaviours, chosen by switchCase, that act on the owner's UI state. Case
 * 0 sets the state flow to FlagState(true). Any other case offers a FlagEvent(true) on the event
 * channel and then sets the state flow to FlagState(false). invoke creates a new instance through
 * create and runs its body at once.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class LaunchCoroutine extends SuspendLambda implements Function2 {
   public final int switchCase;
   public final StateOwner owner;

   public LaunchCoroutine(StateOwner a, SuspendContinuation continuation, int i) {
      super(2, continuation);
      this.switchCase = i;
      this.owner = a;
   }

   @Override
   public final SuspendContinuation create(SuspendContinuation a, Object object) {
      // Any nonzero case becomes 1, which runs the same branch, so behaviour is kept.
      return this.switchCase != 0 ? new LaunchCoroutine(this.owner, a, 1) : new LaunchCoroutine(this.owner, a, 0);
   }

   @Override
   public final Object invoke(Object a, Object object) {
      ((LaunchCoroutine) this.create((SuspendContinuation) object, a)).invokeSuspend(Unit.INSTANCE);
      // Unit is returned whether or not the body ran to the end.
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      StateOwner stateOwner = this.owner;
      switch (this.switchCase) {
         case 0:
            // Rethrows the failure if the resumed result carries one.
            ResultKt.throwOnFailure(result);
            stateOwner.state.stateFlow.updateState(null, new FlagState(true));
            return Unit.INSTANCE;
         default:
            ResultKt.throwOnFailure(result);
            final UiStateHolder uiState = stateOwner.state;
            // The event is offered before the state flips back to false.
            uiState.events.offer(new FlagEvent(true));
            uiState.stateFlow.updateState(null, new FlagState(false));
            return Unit.INSTANCE;
      }
   }
}
