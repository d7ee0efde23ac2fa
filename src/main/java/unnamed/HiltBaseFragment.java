/*
 * Base fragment that connects subclasses to Hilt. It wraps the host context in a component context
 * wrapper, creates the FragmentComponentManager lazily, and injects members once on the first
 * attach. Both onAttach overloads build the wrapper and inject, choosing the inject method by the
 * fragment's concrete class. A subclass that is not in that chain is attached without injection.
 * getContext and onGetLayoutInflater hand out the wrapped context, so inflated views and context
 * lookups reach the fragment's component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import tv.evrodor.kartinatv.account.fragment.AuthorizationFragment;
import tv.evrodor.kartinatv.menu.fragment.MenuFragment;
import tv.evrodor.kartinatv.menu.fragment.MenuShareInviteFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment extends BindingFragment
        implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextAttached = false;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltBaseFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            // Set before injecting, so whichever onAttach overload runs second skips injection.
            // The Fragment base class calls onAttach(Activity) from inside onAttach(Context).
            injected = true;
            // Only the sign-in and menu screens have members to set.
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            fragmentComponent.getClass();
            if (this instanceof AuthorizationFragment) {
                fragmentComponent.injectAuthorizationFragment((AuthorizationFragment) this);
            } else if (this instanceof MenuFragment) {
                fragmentComponent.injectMenuFragment((MenuFragment) this);
            } else if (this instanceof MenuShareInviteFragment) {
                fragmentComponent.injectMenuShareInviteFragment((MenuShareInviteFragment) this);
            } else if (this instanceof tv.torrovo.downloads.DownloadsFragment) {
                fragmentComponent.injectDownloadsFragment((tv.torrovo.downloads.DownloadsFragment) this);
            } else if (this instanceof tv.torrovo.downloads.DownloadsSeriesFragment) {
                fragmentComponent.injectDownloadsSeriesFragment((tv.torrovo.downloads.DownloadsSeriesFragment) this);
            }
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component context instead of the plain host context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // Built only once per fragment instance, which is why onAttach(Activity) rejects a
        // different activity.
        if (componentContext == null) {
            Context contextFromSuper = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(contextFromSuper, this);
            // Records whether the getContext fix is disabled. When it is, getContext keeps
            // returning the wrapper even after the base context becomes null.
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models get Hilt's factory, which falls back to the default factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports no context, just as the base Fragment
        // does.
        if (super.getContext() == null && !contextAttached) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // Fails if the fragment was already wrapped for another activity, because the existing
        // wrapper is never rebuilt.
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initComponentContext();
        if (!injected) {
            injected = true;
            // Only the sign-in and menu screens have members to set.
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            fragmentComponent.getClass();
            if (this instanceof AuthorizationFragment) {
                fragmentComponent.injectAuthorizationFragment((AuthorizationFragment) this);
            } else if (this instanceof MenuFragment) {
                fragmentComponent.injectMenuFragment((MenuFragment) this);
            } else if (this instanceof MenuShareInviteFragment) {
                fragmentComponent.injectMenuShareInviteFragment((MenuShareInviteFragment) this);
            } else if (this instanceof tv.torrovo.downloads.DownloadsFragment) {
                fragmentComponent.injectDownloadsFragment((tv.torrovo.downloads.DownloadsFragment) this);
            } else if (this instanceof tv.torrovo.downloads.DownloadsSeriesFragment) {
                fragmentComponent.injectDownloadsSeriesFragment((tv.torrovo.downloads.DownloadsSeriesFragment) this);
            }
        }
    }
}
