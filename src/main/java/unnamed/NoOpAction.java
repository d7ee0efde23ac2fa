/*
 * Shared Runnable whose run does nothing, for callers that need a Runnable but no action.
 */
package unnamed;

public final class NoOpAction implements Runnable {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
