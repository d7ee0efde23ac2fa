/*
 * Registers and unregisters back-invocation callbacks on an activity's platform dispatcher.
 * register wraps the caller's Callback3 in a BackCallback, registers that wrapper and returns it.
 * unregister casts its argument to OnBackInvokedCallback, so the object to pass it is the wrapper
 * that register returned.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokeCompat {
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback register(Object dispatcher, Callback3 callback) {
        Objects.requireNonNull(callback);
        BackCallback backCallback = new BackCallback(0, callback);
        MultiEventHandler.asBackInvokedDispatcher(dispatcher).registerOnBackInvokedCallback(1000000, backCallback);
        return backCallback;
    }

    public static void unregister(Object dispatcher, Object callback) {
        MultiEventHandler.asBackInvokedDispatcher(dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
