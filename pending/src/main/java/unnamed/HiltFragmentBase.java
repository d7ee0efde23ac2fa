/*
 * Gives a fragment a lazily built component and a wrapped context. Both attach paths, A(Context)
 * and z(Activity), create componentManager once through initializeComponentContext and then inject
 * once, guarded by the injected flag. l() and F() hand out the iu4 wrapper instead of the raw
 * context. a() creates the ge holder at most once under componentLock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import tv.evrodor.kartinatv.vod.start.fragment.StartFragment;

public abstract class HiltFragmentBase extends BindingFragment implements tc1 {
   public iu4 componentManager;
   public boolean disableGetContext;
   /**
    * Volatile so that the unlocked first check in a() sees a fully published holder.
    */
   public volatile ge generatedComponent;
   public final Object componentLock;
   public boolean injected;

   public HiltFragmentBase() {
      this.disableGetContext = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void A(Context context) {
      super.A(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         v34 component = (v34)this.a();
         StartFragment fragment = (StartFragment)this;
         component.getClass();
      }
   }

   @Override
   public final LayoutInflater F(Bundle bundle) {
      LayoutInflater inflater = super.F(bundle);
      return inflater.cloneInContext(new iu4(inflater, this));
   }

   public final void initializeComponentContext() {
      if (this.componentManager == null) {
         this.componentManager = new iu4(super.l(), this);
         // Computed once from the unwrapped context; l() reads it to decide whether to return null
         // when the fragment has no context.
         this.disableGetContext = re3.p(super.l());
      }

   }

   @Override
   public final Object a() {
      if (this.generatedComponent == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            // Checked again under the lock, so two threads that both pass the first check still
            // build only one holder.
            if (this.generatedComponent == null) {
               this.generatedComponent = new ge(this);
            }
         }
      }

      return this.generatedComponent.a();
   }

   @Override
   public final yu4 b() {
      return d55.j(this, super.b());
   }

   @Override
   public final Context l() {
      if (super.l() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentManager;
      }
   }

   @Override
   public final void z(Activity activity) {
      this.Y = true;
      boolean sameContext;
      if (this.componentManager != null) {
         // sameContext is false only when a componentManager already exists whose context, as read
         // by ge.c, is not this activity. A first attach always yields true.
         if (ge.c(this.componentManager) == activity) {
            sameContext = true;
         } else {
            sameContext = false;
         }
      } else {
         sameContext = true;
      }

      zs.f(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         v34 component = (v34)this.a();
         StartFragment fragment = (StartFragment)this;
         component.getClass();
      }
   }
}
