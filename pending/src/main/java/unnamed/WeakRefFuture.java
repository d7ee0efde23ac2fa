/*
 * Wraps innerFuture so that cancelling it also releases a CallbackHolder. The holder is held only
 * weakly, so this future does not keep it reachable. Every method except cancel and isCancelled
 * passes straight to innerFuture.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakRefFuture implements ListenableFuture {
  public final yw innerFuture = new yw(this);
  public final WeakReference ownerRef;

  public WeakRefFuture(CallbackHolder ownerRef) {
    this.ownerRef = new WeakReference(ownerRef);
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    // The holder is read before cancelling. If it has already been collected, the cancel still
    // goes through and only the release step is skipped.
    CallbackHolder callbackHolder = (CallbackHolder) this.ownerRef.get();
    boolean cancelled = this.innerFuture.cancel(mayInterruptIfRunning);
    // Releases the holder's references once the future is cancelled.
    if (cancelled && callbackHolder != null) {
      // Clearing happens only when innerFuture reports the cancel as done, so a false result
      // leaves the holder untouched.
      callbackHolder.tag = null;
      callbackHolder.future = null;
      callbackHolder.cancellationFuture.set(null);
    }
    return cancelled;
  }

  @Override
  public final void addListener(Runnable runnable, Executor executor) {
    this.innerFuture.addListener(runnable, executor);
  }

  @Override
  public final Object get() throws InterruptedException {
    return this.innerFuture.get();
  }

  @Override
  public final boolean isCancelled() {
    return this.innerFuture.value instanceof d1;
  }

  @Override
  public final boolean isDone() {
    return this.innerFuture.isDone();
  }

  @Override
  public final String toString() {
    return this.innerFuture.toString();
  }

  @Override
  public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
    return this.innerFuture.get(timeout, timeUnit);
  }
}
