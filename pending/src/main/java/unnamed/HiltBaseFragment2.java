package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import tv.evrodor.kartinatv.setup.account.fragment.RequestCodeSetupAccountFragment;

public abstract class HiltBaseFragment2 extends BindingFragment implements GeneratedComponentHolder {
    public ContextWrapper2 componentContext;
    public boolean contextReady = false;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the casts only check the component and fragment types.
            GeneratedInjector injector = (GeneratedInjector) componentManager();
            RequestCodeSetupAccountFragment fragment = (RequestCodeSetupAccountFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ContextWrapper2(inflater, this));
    }

    public final void ensureContext() {
        if (componentContext == null) {
            Context innerContext = super.getContext();
            componentContext = new ContextWrapper2(innerContext, this);
            contextReady = ContextHelper.isDirectBoot(super.getContext());
        }
    }

    @Override
    public final Object componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    @Override
    public final ViewModelFactory2 getDefaultViewModelProviderFactory() {
        ViewModelFactory2 factory = super.getDefaultViewModelProviderFactory();
        return CommonUtils.createPresenter(this, factory);
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContext();
            return componentContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        ContextWrapper2 wrapper = componentContext;
        ViewFinder.require(
                wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the casts only check the component and fragment types.
            GeneratedInjector injector = (GeneratedInjector) componentManager();
            RequestCodeSetupAccountFragment fragment = (RequestCodeSetupAccountFragment) this;
        }
    }
}
