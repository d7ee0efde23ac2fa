package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LaunchCoroutine extends SuspendLambda implements SuspendFunction2 {
   public final int switchCase;
   public final StateOwner owner;

   public LaunchCoroutine(StateOwner a, SuspendContinuation continuation, int i) {
      super(2, continuation);
      this.switchCase = i;
      this.owner = a;
   }

   @Override
   public final SuspendContinuation create(SuspendContinuation a, Object object) {
      return this.switchCase != 0 ? new LaunchCoroutine(this.owner, a, 1) : new LaunchCoroutine(this.owner, a, 0);
   }

   @Override
   public final Object invoke(Object a, Object object) {
      ((LaunchCoroutine) this.create((SuspendContinuation) object, a)).invokeSuspend(Unit2.INSTANCE);
      return Unit2.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      StateOwner stateOwner = this.owner;
      switch (this.switchCase) {
         case 0:
            ResultChecks.throwOnFailure(result);
            stateOwner.state.stateFlow.updateState(null, new FlagState(true));
            return Unit2.INSTANCE;
         default:
            ResultChecks.throwOnFailure(result);
            final UiStateHolder uiState = stateOwner.state;
            uiState.events.offer(new FlagEvent(true));
            uiState.stateFlow.updateState(null, new FlagState(false));
            return Unit2.INSTANCE;
      }
   }
}
