/*
 * A coroutine that finishes by resuming the continuation it was created with, and that reports
 * that continuation as its parent stack frame when the continuation is one.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ObservableSubscriber extends CoroutineBase implements StackFrame {
   public final Continuation delegate;

   public ObservableSubscriber(Continuation delegate, CoroutineContext parentContext) {
      super(parentContext, true);
      this.delegate = delegate;
   }

   @Override
   public final boolean isScoped() {
      return true;
   }

   public void onStart() {
   }

   @Override
   public final StackFrame getParent() {
      Continuation parent = this.delegate;
      // Null when the delegate is not a StackFrame.
      return parent instanceof StackFrame ? (StackFrame)parent : null;
   }

   @Override
   public void onNext(Object value) {
      // Unlike onError, this resumes through DispatchedResumer.resumeCancellable, using a
      // continuation derived from the delegate, rather than calling resumeWith directly.
      DispatchedResumer.resumeCancellable(WorkDbUtils.resolveCompletionContext(this.delegate), ResultStates.toResult(value));
   }

   @Override
   public void onError(Object data) {
      this.delegate.resumeWith(ResultStates.toResult(data));
   }
}
