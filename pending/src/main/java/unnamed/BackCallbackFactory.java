package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
   public static final BackCallbackFactory INSTANCE;

   static {
    BackCallbackFactory backCallbackFactory = new BackCallbackFactory();
    INSTANCE = backCallbackFactory;
   }

   /**
    * Builds a new callback on every call, passing the four arguments through in the same order.
    */
   public final OnBackInvokedCallback createCallback(SuspendFunction1 sidesheetbehavior, SuspendFunction1 listener, Task animator, Task isdraggable) {
    return new BackInvokedCallbackImpl(sidesheetbehavior, listener, animator, isdraggable);
   }
}
