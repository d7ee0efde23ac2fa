/*
 * Reports the future as cancelled exactly when the shared state field holds a CancelledState.
 */
package unnamed;

public abstract class FutureBase extends FutureCore implements CancellableFuture {
    @Override
    public final boolean isCancelled() {
        return this.state instanceof CancelledState;
    }
}
