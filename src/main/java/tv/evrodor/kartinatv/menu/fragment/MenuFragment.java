/*
 * Builds the menu screen by handing a MenuPageDelegate a PlayerViewModel, a CredentialsViewModel
 * and the analytics object. The constructor only prepares lazy view model lookups, and both view
 * models are created on first getValue inside createBinding. analytics must be set before
 * createBinding runs, or createBinding throws.
 */
package tv.evrodor.kartinatv.menu.fragment;

import unnamed.Analytics;
import unnamed.BaseBindingFragment;
import unnamed.HiltBaseFragment;
import unnamed.CredentialsViewModel;
import unnamed.LazyInitializer;
import unnamed.MenuFactory;
import unnamed.MenuPageDelegate;
import unnamed.PlayerViewModel;
import kotlin.jvm.internal.Reflection;
import unnamed.StoreProducer;
import unnamed.ViewModelFactoryCreator;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class MenuFragment extends HiltBaseFragment {
    public Analytics analytics;
    public final ViewModelLazy userViewModel;
    public final ViewModelLazy analyticsViewModel;

    public MenuFragment() {
        KClass classKey = Reflection.getOrCreateKotlinClass(PlayerViewModel.class);
        MenuFactory store = new MenuFactory(this, 0);
        MenuFactory factory = new MenuFactory(this, 1);
        MenuFactory extras = new MenuFactory(this, 2);
        // The producers are passed in ViewModelLazy order (class, store, factory, extras), so
        // index 2 fills the factory slot and index 1 the extras slot.
        userViewModel = new ViewModelLazy(classKey, store, extras, factory);
        MenuFactory owerOwner = new MenuFactory(this, 3);
        LazyInitializer lazyInitializer = new LazyInitializer(7, owerOwner);
        // The owner comes from MenuFactory index 3 and is computed once, without locking, on first
        // use; it then serves all three producers of the CredentialsViewModel.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, lazyInitializer);
        KClass analyticsClass = Reflection.getOrCreateKotlinClass(CredentialsViewModel.class);
        StoreProducer storeProducer = new StoreProducer(ownerLazy, 10);
        StoreProducer extrasProducer = new StoreProducer(ownerLazy, 11);
        ViewModelFactoryCreator factoryCreator = new ViewModelFactoryCreator(this, 5, ownerLazy);
        // Its store, factory and extras all come from that one owner, unlike the PlayerViewModel,
        // whose producers come straight from MenuFactory.
        analyticsViewModel = new ViewModelLazy(analyticsClass, storeProducer, factoryCreator, extrasProducer);
    }

    @Override
    public final BaseBindingFragment createBinding() {
        PlayerViewModel userViewModel = (PlayerViewModel) this.userViewModel.getValue();
        CredentialsViewModel credentialViewModel = (CredentialsViewModel) this.analyticsViewModel.getValue();
        Analytics analytics = this.analytics;
        if (analytics != null) {
            return new MenuPageDelegate(this, userViewModel, credentialViewModel, analytics);
        }
        // Same failure as reading an unset Kotlin lateinit; the throw after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }
}
