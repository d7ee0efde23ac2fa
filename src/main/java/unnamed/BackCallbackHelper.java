/*
 * Wraps the platform OnBackInvokedDispatcher API. It builds a callback from a Kotlin lambda, and
 * it registers or unregisters callbacks on a dispatcher that is passed as Object and cast at call
 * time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackHelper {

   public static final BackCallbackHelper INSTANCE = new BackCallbackHelper();


   public final OnBackInvokedCallback createCallback(Function0 onBack) {
      onBack.getClass();
      return new BackCallback(2, onBack);
   }


   /**
    * The getClass calls throw on a null argument; after that, a dispatcher or callback of the
    * wrong type fails the cast with ClassCastException.
    */
   public final void registerCallback(Object dispatcher, int priority, Object callback) {
      dispatcher.getClass();
      callback.getClass();
      ((OnBackInvokedDispatcher)dispatcher).registerOnBackInvokedCallback(priority, (OnBackInvokedCallback)callback);
   }


   public final void unregisterCallback(Object dispatcher, Object callback) {
      dispatcher.getClass();
      callback.getClass();
      ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback)callback);
   }
}
