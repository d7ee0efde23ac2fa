/*
 * Hosts the Ivi details screen: it lazily resolves its navigation arguments and two view models,
 * then hands all three to IviDetailsBinder when the base class asks for a binding. The
 * IviDetailsViewModel's store and extras both come from a single owner that is computed once. The
 * CollectionViewModel gets its store, extras and factory from FragmentProducer instances.
 * hasSelection reads that CollectionViewModel, so its answer tracks whatever item the view model
 * currently holds.
 */
package tv.evrodor.kartinatv.vod.ivi.fragment;

import unnamed.HiltBaseFragment;
import androidx.navigation.NavArgsLazy;
import unnamed.CollectionViewModel;
import unnamed.SelectionAware;
import unnamed.IviDetailsViewModel;
import unnamed.StoreProducer;
import unnamed.IviDetailsBinder;
import unnamed.FragmentProducer;
import unnamed.DetailsFragmentArgs;
import unnamed.BaseBindingFragment;
import unnamed.StartFactorySupplier;
import kotlin.UnsafeLazyImpl;
import unnamed.StoreOwnerProvider;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class IviDetailsFragment extends HiltBaseFragment implements SelectionAware {
    /**
     * Navigation arguments, parsed into DetailsFragmentArgs on the first getValue and cached after
     * that; the StoreOwnerProvider supplies the source they are read from.
     */
    public final NavArgsLazy seasonsViewModel = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(DetailsFragmentArgs.class), new StoreOwnerProvider(this, 0));
    public final ViewModelLazy vodViewModel;
    public final ViewModelLazy playerViewModel;

    public IviDetailsFragment() {
        StartFactorySupplier factoryProducer = new StartFactorySupplier(11, this);
        StoreOwnerProvider ownerProducer = new StoreOwnerProvider(this, 1);
        // UnsafeLazyImpl computes the owner once without locking, so the store and extras
        // producers below resolve against the same owner; it must only be used from one thread.
        UnsafeLazyImpl owner = new UnsafeLazyImpl(ownerProducer);
        StoreProducer storeProducer = new StoreProducer(owner, 0);
        KClass vodClass = Reflection.getOrCreateKotlinClass(IviDetailsViewModel.class);
        StoreProducer extrasProducer = new StoreProducer(owner, 1);
        vodViewModel = new ViewModelLazy(vodClass, storeProducer, factoryProducer, extrasProducer);
        KClass playerClass = Reflection.getOrCreateKotlinClass(CollectionViewModel.class);
        FragmentProducer playerStore = new FragmentProducer(this, 0);
        FragmentProducer playerExtras = new FragmentProducer(this, 1);
        FragmentProducer playerFactory = new FragmentProducer(this, 2);
        // ViewModelLazy takes class, store, factory, extras in that order, so playerFactory (index
        // 2) is passed before playerExtras (index 1).
        playerViewModel = new ViewModelLazy(playerClass, playerStore, playerFactory, playerExtras);
    }

    @Override
    public final BaseBindingFragment createBinding() {
        // The first call forces all three lazies, which creates or looks up the view models; later
        // calls get the cached instances.
        return new IviDetailsBinder(this,
                (CollectionViewModel) this.playerViewModel.getValue(),
                (IviDetailsViewModel) this.vodViewModel.getValue(),
                (DetailsFragmentArgs) this.seasonsViewModel.getValue());
    }

    @Override
    public final boolean hasSelection() {
        // A null item means nothing is chosen; any non-null value counts as a selection.
        return ((CollectionViewModel) this.playerViewModel.getValue()).item.getValue() != null;
    }
}
