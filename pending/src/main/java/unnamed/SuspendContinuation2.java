/*
 * Continuation for VariantApiCall.execute that keeps a spilled call and the last resumed value,
 * and on resume re-enters execute with itself so execute can pick up the stored result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
  public VariantApiCall spilledCall;
  public Object result;
  public int variantsApi;
  public final VariantApiCall owner;

  public SuspendContinuation2(VariantApiCall owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Flags the continuation as resumed before re-entering the suspend function.
    this.variantsApi |= Integer.MIN_VALUE;
    return this.owner.execute(this);
  }
}
