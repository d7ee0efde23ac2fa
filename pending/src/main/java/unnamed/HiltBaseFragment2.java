/*
 * Hilt fragment base that gives out a component-aware context. The host context is wrapped once
 * through FragmentComponentManager, and both getContext and the layout inflater use that wrapper.
 * The component manager is created lazily and thread-safely on the first generatedComponent call.
 * Both onAttach overloads run the same steps: first they ensure the wrapper exists, then they run
 * the injection block once, guarded by injected.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import tv.evrodor.kartinatv.setup.account.fragment.RequestCodeSetupAccountFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment2 extends BindingFragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context, built once by ensureContext and returned by getContext from
     * then on.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Taken from the Hilt flag that disables the getContext fix. When true, getContext keeps
     * returning the wrapper even after the superclass context becomes null.
     */
    public boolean contextReady = false;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the injection block so that repeated or alternate onAttach calls run it only once per
     * instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before generatedComponent is reached in the block below.
        ensureContext();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the casts only check the component and fragment types.
            GeneratedInjector injector = (GeneratedInjector) generatedComponent();
            RequestCodeSetupAccountFragment fragment = (RequestCodeSetupAccountFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper context, so views inflated for this fragment see the
        // component context rather than the plain host.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        // Only the first call builds the wrapper, and later calls keep it. onAttach(Activity)
        // checks that a later host is the same activity.
        if (componentContext == null) {
            Context innerContext = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(innerContext, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Hands the superclass factory to CommonUtils.createPresenter and returns what that call
        // gives back.
        return CommonUtils.createPresenter(this, factory);
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no superclass context and the fix is enabled. Otherwise
        // the wrapper is built on demand and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContext();
            return componentContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Set by hand because this override never calls super.onAttach(activity), and the
        // superclass flag must still record that the call was made.
        mCalled = true;
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Passes when no wrapper exists yet or when the existing one resolves to this same
        // activity. A different activity fails the check with IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the casts only check the component and fragment types.
            GeneratedInjector injector = (GeneratedInjector) generatedComponent();
            RequestCodeSetupAccountFragment fragment = (RequestCodeSetupAccountFragment) this;
        }
    }
}
