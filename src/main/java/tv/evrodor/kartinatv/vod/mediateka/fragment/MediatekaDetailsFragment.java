/*
 * Hosts the Mediateka details screen: its navigation arguments, a VodInfoViewModel and a
 * CollectionViewModel are resolved lazily and passed together to MediatekaDetailsController when a
 * binding is requested. The VodInfoViewModel takes its store and extras from a single owner
 * computed once. The CollectionViewModel gets its store, extras and factory from FragmentProducer
 * instances. hasSelection asks the CollectionViewModel whether it currently holds an item.
 */
package tv.evrodor.kartinatv.vod.mediateka.fragment;

import androidx.navigation.NavArgsLazy;
import kotlin.reflect.KClass;
import unnamed.CollectionViewModel;
import unnamed.FragmentProducer;
import unnamed.SeasonsOwnerProvider;
import unnamed.MediatekaDetailsArgs;
import unnamed.SelectionAware;
import unnamed.MediatekaDetailsController;
import kotlin.UnsafeLazyImpl;
import unnamed.HiltBaseFragment;
import unnamed.StoreProducer;
import kotlin.jvm.internal.Reflection;
import unnamed.BaseBindingFragment;
import unnamed.VodInfoViewModel;
import unnamed.StartFactorySupplier;
import androidx.lifecycle.ViewModelLazy;

public final class MediatekaDetailsFragment extends HiltBaseFragment implements SelectionAware {
    /**
     * Navigation arguments, parsed into MediatekaDetailsArgs on the first getValue and cached
     * after that.
     */
    public final NavArgsLazy seasonsViewModel = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(MediatekaDetailsArgs.class), new SeasonsOwnerProvider(this, 0));
    public final ViewModelLazy vodViewModel;
    public final ViewModelLazy playerViewModel;

    public MediatekaDetailsFragment() {
        StartFactorySupplier factoryProducer = new StartFactorySupplier(14, this);
        SeasonsOwnerProvider ownerProducer = new SeasonsOwnerProvider(this, 1);
        // Computed once without locking, so the store and extras producers resolve against the
        // same owner.
        UnsafeLazyImpl owner = new UnsafeLazyImpl(ownerProducer);
        StoreProducer storeProducer = new StoreProducer(owner, 6);
        KClass vodClass = Reflection.getOrCreateKotlinClass(VodInfoViewModel.class);
        StoreProducer extrasProducer = new StoreProducer(owner, 7);
        vodViewModel = new ViewModelLazy(vodClass, storeProducer, factoryProducer, extrasProducer);
        KClass playerClass = Reflection.getOrCreateKotlinClass(CollectionViewModel.class);
        FragmentProducer playerStore = new FragmentProducer(this, 0);
        FragmentProducer playerExtras = new FragmentProducer(this, 1);
        FragmentProducer playerFactory = new FragmentProducer(this, 2);
        // Argument order is class, store, factory, extras, so index 2 is passed before index 1.
        playerViewModel = new ViewModelLazy(playerClass, playerStore, playerFactory, playerExtras);
    }

    @Override
    public final BaseBindingFragment createBinding() {
        // The first call forces all three lazies; later calls reuse the instances they created or
        // looked up.
        return new MediatekaDetailsController(this,
                (CollectionViewModel) this.playerViewModel.getValue(),
                (VodInfoViewModel) this.vodViewModel.getValue(),
                (MediatekaDetailsArgs) this.seasonsViewModel.getValue());
    }

    @Override
    public final boolean hasSelection() {
        // A null item means no selection; any non-null item counts.
        return ((CollectionViewModel) this.playerViewModel.getValue()).item.getValue() != null;
    }
}
