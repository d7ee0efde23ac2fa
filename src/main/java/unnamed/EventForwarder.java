/*
 * Passes each Event given to handle straight to the ActionHandler2 it was built with.
 */
package unnamed;

public final class EventForwarder extends EventHandler {
    public final ActionHandler2 delegate;

    public EventForwarder(ActionHandler2 actionHandler2) {
        this.delegate = actionHandler2;
    }

    @Override
    public final void handle(Event action) {
        // A null event throws NullPointerException here, before the delegate is called.
        action.getClass();
        this.delegate.invoke(action);
    }
}
