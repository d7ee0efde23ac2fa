/*
 * Adapts a Kotlin action to the platform back-invoked callback and runs it each time back is
 * invoked.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

/** Platform back callback (API 33+) that runs its action when back is invoked; made by BackCallbackHelper with kind 2. */
public final class BackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Function0 action;

    public BackCallback(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onBackInvoked() {
        // Runs on every back dispatch while the callback is registered, and the action's result is
        // ignored.
        this.action.invoke();
    }
}
