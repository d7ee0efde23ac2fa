/*
 * A fragment that creates its screen from an AuthViewModel and an Analytics instance. The view
 * model comes from a ViewModelLazy, which resolves the store and creation extras through one
 * shared lazy owner on first access. createBinding reads the view model, which triggers that
 * lookup, and hands both objects to a FragmentViewDelegate. analytics must be assigned before
 * createBinding runs; otherwise createBinding throws instead of building the delegate.
 */
package tv.evrodor.kartinatv.account.fragment;

import unnamed.Analytics;
import unnamed.AuthViewModel;
import unnamed.BaseBindingFragment;
import unnamed.HiltBaseFragment;
import unnamed.FragmentViewDelegate;
import unnamed.LazyInitializer;
import kotlin.jvm.internal.Reflection;
import unnamed.StoreProducer;
import unnamed.ViewModelFactoryCreator;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class AuthorizationFragment extends HiltBaseFragment {
    /**
     * Left null by the constructor and assigned from outside; createBinding checks it on each
     * call.
     */
    public Analytics analytics;
    public final ViewModelLazy viewModel;

    public AuthorizationFragment() {
        LazyInitializer ownerProducer = new LazyInitializer(0, this);
        LazyInitializer storeOwnerProducer = new LazyInitializer(1, ownerProducer);
        // NONE mode means the lazy is not synchronized, so it must only be read from one thread.
        Lazy lazyDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass kotlinClass = Reflection.createKotlinClass(AuthViewModel.class);
        StoreProducer storeProducer = new StoreProducer(lazyDelegate, 0);
        StoreProducer constructorParam = new StoreProducer(lazyDelegate, 1);
        ViewModelFactoryCreator creationExtras = new ViewModelFactoryCreator(this, 0, lazyDelegate);
        // Nothing is created here; the store, factory and extras are all resolved from
        // lazyDelegate on the first getValue.
        this.viewModel = new ViewModelLazy(kotlinClass, storeProducer, creationExtras, constructorParam);
    }

    @Override
    public final BaseBindingFragment createBinding() {
        AuthViewModel viewModel = (AuthViewModel) this.viewModel.getValue();
        Analytics object = this.analytics;
        if (object == null) {
            // This helper always throws, so the following throw is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        return new FragmentViewDelegate(this, viewModel, object);
    }
}
