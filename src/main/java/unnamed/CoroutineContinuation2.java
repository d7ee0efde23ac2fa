/*
 * Resumption state for MobileApiClient's suspending fetchMapRequest. invokeSuspend stores the
 * resumed value, sets the sign bit of state, and calls fetchMapRequest again with false, null and
 * this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation2 extends ContinuationImpl {
  public Object result;
  public int state;
  public MobileApiClient L$0;
  public final MobileApiClient owner;

  public CoroutineContinuation2(MobileApiClient owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.state |= Integer.MIN_VALUE;
    return this.owner.fetchMapRequest(false, null, this);
  }
}
