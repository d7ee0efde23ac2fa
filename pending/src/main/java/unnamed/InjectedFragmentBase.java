/*
 * Hilt-style base fragment that creates its component manager lazily and wraps its context for the
 * generated component. Both attach paths build the wrapper context through inject and then run the
 * entry-point step once, guarded by injected. The context getter and the layout inflater hand out
 * that wrapper. The entry-point step casts this to RadioFragment, so any other subclass fails
 * there with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import tv.evrodor.kartinatv.radio.fragment.RadioFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedFragmentBase extends BindingFragment
  implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean disableGetContext = false;
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check under the lock stops two threads from each creating a manager.
     */
    @Override public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final void z(Activity activity) {
        Y = true;
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Rejects an attach whose activity differs from the one the existing wrapper resolves to;
        // the first attach, with no wrapper yet, always passes.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            RadioEntryPoint entryPoint = (RadioEntryPoint) generatedComponent();
            RadioFragment fragment = (RadioFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void A(Context context) {
        super.A(context);
        inject();
        if (!injected) {
            injected = true;
            RadioEntryPoint entryPoint = (RadioEntryPoint) generatedComponent();
            RadioFragment fragment = (RadioFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Context l() {
        // Returns null only when there is no base context and the get-context fix flag is off;
        // otherwise the wrapper is created if needed and returned.
        if (super.l() == null && !disableGetContext) {
            return null;
        } else {
            inject();
            return componentManager;
        }
    }

    public final void inject() {
        // The wrapper and the flag are computed once, from the base context seen at that first
        // call.
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.l(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final ViewModelProvider.Factory b() {
        return CommonUtils.createPresenter(this, super.b());
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // The inflater is cloned over a wrapper context, so views inflated through it get the
        // fragment's wrapped context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
