/*
 * Continuation frame for CollectHelper.collectAll. On resume it saves the result, sets the top bit
 * of flags, and re-enters collectAll, passing itself as the continuation.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallback extends ContinuationImpl {
   public final CollectHelper owner;
   public Object pendingValue;
   public ArrayList frames;
   public int flags;
   public CollectHelper result;

   public SuspendingCallback(CollectHelper owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.pendingValue = result;
      this.flags |= Integer.MIN_VALUE;
      return CollectHelper.collectAll(this.owner, null, this);
   }
}
