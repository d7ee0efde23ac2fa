package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import tv.evrodor.kartinatv.tv.fragment.TVFragment;

public abstract class HiltBaseFragment extends BindingFragment
        implements GeneratedComponentHolder {
    public ContextWrapper2 componentContext;
    public volatile ComponentManager componentManager;
    public boolean contextAttached = false;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltBaseFragment() {}

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // Only the component and fragment types are checked here; no members are set.
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            TVFragment fragment = (TVFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onCreateView(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onCreateView(savedInstanceState);
        return inflater.cloneInContext(new ContextWrapper2(inflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context contextFromSuper = super.getContext();
            componentContext = new ContextWrapper2(contextFromSuper, this);
            contextAttached = ContextHelper.isWrapper(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.get();
    }

    @Override
    public final ViewModelFactory2 getDefaultViewModelProviderFactory() {
        return CommonUtils.createPresenter(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextAttached) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public final void onAttachActivity(Activity activity) {
        called = true;
        ContextWrapper2 contextWrapper = componentContext;
        ViewFinder.checkArgument(contextWrapper == null ||
                        ComponentManager.contextOf(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initComponentContext();
        if (!injected) {
            injected = true;
            // Only the component and fragment types are checked here; no members are set.
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            TVFragment fragment = (TVFragment) this;
            fragmentComponent.getClass();
        }
    }
}
