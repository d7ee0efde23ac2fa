/*
 * Continuation that keeps the result and the saved fields of a suspended SourceLoader.load call
 * and re-enters load when it resumes.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SourceLoadContinuation extends ContinuationImpl {
   public Object result;
   public SourceDetails details;
   public String sourceKey;
   public Function1 mediaItem;
   public final SourceLoader loader;
   public int state;

   public SourceLoadContinuation(final SourceLoader loader, final ContinuationImpl completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the sign bit of state, which by the usual Kotlin continuation convention lets load
      // recognise a resumed call.
      this.state |= Integer.MIN_VALUE;
      return this.loader.load(null, null, this);
   }
}
