/*
 * Adapts three kinds of observers to lifecycle events, chosen by kind. Kind 0 maps each event to a
 * method of an aj0, then forwards it to an optional v12. Kind 1 reacts only to ON_START. Kind 2 is
 * set by the single-argument constructor and runs handler lists taken from cached f20 info.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverAdapter implements v12 {
   public final int kind;
   public final Object observer;
   public final Object info;

   public LifecycleObserverAdapter(z12 observer) {
      this.kind = 2;
      this.observer = observer;
      h20 cache = h20.c;
      Class observerClass = observer.getClass();
      // The per-class info is looked up in h20.c's map first and computed by cache.a only on a
      // miss.
      f20 cached = (f20)cache.a.get(observerClass);
      this.info = cached == null ? cache.a(observerClass, null) : cached;
   }

   public LifecycleObserverAdapter(Object observer, int kind, Object info) {
      this.kind = kind;
      this.observer = observer;
      this.info = info;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      int kind = this.kind;
      Object observer = this.observer;
      Object info = this.info;
      switch(kind) {
      case 0: {
         aj0 lifecycleObserver = (aj0)observer;
         switch(event) {
         case ON_CREATE:
            lifecycleObserver.l(owner);
            break;
         case ON_START:
            lifecycleObserver.onStart(owner);
            break;
         case ON_RESUME:
            lifecycleObserver.j(owner);
            break;
         case ON_PAUSE:
            lifecycleObserver.h(owner);
            break;
         case ON_STOP:
            lifecycleObserver.onStop(owner);
            break;
         case ON_DESTROY:
            lifecycleObserver.onDestroy(owner);
            break;
         case ON_ANY:
            // ON_ANY is rejected here and returns before the event is forwarded to the v12.
            yl.i("ON_ANY must not been send by anybody");
            return;
         default:
            Errors.noWhenBranchMatched();
            return;
         }

         v12 next = (v12)info;
         if (next != null) {
            next.a(owner, event);
         }
         return;
      }
      case 1:
         // This kind ignores every other event.
         if (event == r12.ON_START) {
            ((d22)observer).f(this);
            ((a62)info).A();
         }
         return;
      default: {
         f20 callbackInfo = (f20)info;
         z12 target = (z12)observer;
         HashMap handlers = callbackInfo.a;
         f20.a((List)handlers.get(event), owner, event, target);
         // Handlers for the event itself run first, then those registered under ON_ANY, both
         // receiving the same event.
         f20.a((List)handlers.get(r12.ON_ANY), owner, event, target);
         return;
      }
      }
   }
}
