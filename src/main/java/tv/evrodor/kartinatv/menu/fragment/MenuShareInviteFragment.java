/*
 * Builds the share-invite screen by handing a FragmentViewDelegate a PlayerViewModel, a
 * CredentialsViewModel and the analytics object. The constructor only sets up lazy view model
 * lookups, and both models are resolved on first getValue inside createScreen. analytics must be
 * set before createScreen runs, or createScreen throws.
 */
package tv.evrodor.kartinatv.menu.fragment;

import unnamed.Analytics;
import unnamed.BaseBindingFragment;
import unnamed.BaseShareFragment;
import unnamed.CredentialsViewModel;
import unnamed.FragmentViewDelegate;
import unnamed.LazyInitializer;
import unnamed.PlayerViewModel;
import kotlin.jvm.internal.Reflection;
import unnamed.ShareInviteFactory;
import unnamed.StoreProducer;
import unnamed.ViewModelFactoryCreator;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class MenuShareInviteFragment extends BaseShareFragment {
    public Analytics analytics;
    public final ViewModelLazy userViewModel;
    public final ViewModelLazy analyticsViewModel;

    public MenuShareInviteFragment() {
        KClass classKey = Reflection.getOrCreateKotlinClass(PlayerViewModel.class);
        ShareInviteFactory store = new ShareInviteFactory(this, 0);
        ShareInviteFactory factory = new ShareInviteFactory(this, 1);
        ShareInviteFactory extras = new ShareInviteFactory(this, 2);
        // Arguments follow ViewModelLazy order (class, store, factory, extras): index 0 is the
        // store, index 2 the factory and index 1 the extras.
        userViewModel = new ViewModelLazy(classKey, store, extras, factory);
        ShareInviteFactory owerOwner = new ShareInviteFactory(this, 3);
        LazyInitializer lazyInitializer = new LazyInitializer(8, owerOwner);
        // The owner is built from ShareInviteFactory index 3 and computed only once, without
        // locking, then reused by every producer of the CredentialsViewModel.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, lazyInitializer);
        KClass analyticsClass = Reflection.getOrCreateKotlinClass(CredentialsViewModel.class);
        StoreProducer storeProducer = new StoreProducer(ownerLazy, 12);
        StoreProducer extrasProducer = new StoreProducer(ownerLazy, 13);
        ViewModelFactoryCreator factoryCreator = new ViewModelFactoryCreator(this, 6, ownerLazy);
        // All of this model's store, factory and extras come from the single lazily resolved
        // owner.
        analyticsViewModel = new ViewModelLazy(analyticsClass, storeProducer, factoryCreator, extrasProducer);
    }

    @Override
    public final BaseBindingFragment createScreen() {
        PlayerViewModel userViewModel = (PlayerViewModel) this.userViewModel.getValue();
        CredentialsViewModel credentialViewModel = (CredentialsViewModel) this.analyticsViewModel.getValue();
        Analytics analytics = this.analytics;
        if (analytics != null) {
            return new FragmentViewDelegate(this, userViewModel, credentialViewModel, analytics);
        }
        // Reading analytics before it is set ends here with an uninitialized-property exception;
        // the following throw is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }
}
