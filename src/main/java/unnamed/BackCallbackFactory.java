/*
 * Singleton factory for back-gesture callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
   public static final BackCallbackFactory INSTANCE;

   static {
    BackCallbackFactory backCallbackFactory = new BackCallbackFactory();
    INSTANCE = backCallbackFactory;
   }

   /**
    * Passes the four functions, in the given order, to a new BackInvokedCallbackImpl; every call
    * returns a fresh callback.
    */
   public final OnBackInvokedCallback createCallback(Function1 sidesheetbehavior, Function1 listener, Function0 animator, Function0 isdraggable) {
    return new BackInvokedCallbackImpl(sidesheetbehavior, listener, animator, isdraggable);
   }
}
