/*
 * Future whose state lives in a DelegateFuture while its FutureCompleter is held only weakly.
 * Every method except cancel and isCancelled forwards to the delegate. A successful cancel of the
 * delegate also clears the completer's tag and future and sets its cancellationFuture, but only if
 * the completer is still reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakCancelFuture implements CancelableFuture {

    public final DelegateFuture delegate = new DelegateFuture(this);
    public final WeakReference owner;

    public WeakCancelFuture(FutureCompleter completer) {
        this.owner = new WeakReference<>(completer);
    }

    @Override
    public final boolean cancel(boolean mayInterrupt) {
        FutureCompleter completer = (FutureCompleter) this.owner.get();
        // The completer is read before cancelling. If it has already been collected, the cleanup
        // is skipped and the result comes from the delegate alone.
        boolean cancelled = this.delegate.cancel(mayInterrupt);
        if (cancelled && completer != null) {
            // Release the completer's references once the future is cancelled.
            completer.tag = null;
            completer.future = null;
            completer.cancellationFuture.set(null);
            cancelled = true;
        }
        return cancelled;
    }

    @Override
    public final void m(Runnable runnable, Executor executor) {
        this.delegate.m(runnable, executor);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // The future counts as cancelled when the delegate's stored value is a Cancellation
        // object.
        return this.delegate.value instanceof Cancellation;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }
}
