/*
 * Fragment for a details screen that builds a StartDetailsBinder from three lazily resolved
 * objects. The first is the navigation arguments of type StartDetailsFragmentArgs. The second is a
 * DetailsViewModel whose store and extras come from one owner resolved through
 * StartDetailsSupplier. The third is a CollectionViewModel whose store, factory and extras come
 * from FragmentProducer instances. hasSelection reports whether the CollectionViewModel's item
 * currently holds a value.
 */
package tv.evrodor.kartinatv.vod.start.fragment;

import unnamed.FragmentProducer;
import unnamed.HiltBaseFragment;
import unnamed.StartFactorySupplier;
import unnamed.DetailsViewModel;
import kotlin.reflect.KClass;
import unnamed.StoreProducer;
import androidx.navigation.NavArgsLazy;
import unnamed.BaseBindingFragment;
import unnamed.SelectionAware;
import unnamed.CollectionViewModel;
import unnamed.StartDetailsFragmentArgs;
import unnamed.StartDetailsBinder;
import unnamed.StartDetailsSupplier;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.internal.Reflection;

public final class StartDetailsFragment extends HiltBaseFragment implements SelectionAware {
    /**
     * Holds the navigation arguments, not a ViewModel; they are read on the first getValue.
     */
    public final NavArgsLazy startViewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(StartDetailsFragmentArgs.class), new StartDetailsSupplier(this, 0));

    public final ViewModelLazy detailsViewModel;

    public final ViewModelLazy sessionViewModel;

    public StartDetailsFragment() {
        StartFactorySupplier factorySupplier = new StartFactorySupplier(29, this);
        StartDetailsSupplier ownerSupplier = new StartDetailsSupplier(this, 1);
        // The owner is resolved once, on first use, and both the store and extras producers share
        // it. UnsafeLazyImpl does no locking, so that first access must happen on a single thread.
        Lazy owner = new UnsafeLazyImpl(ownerSupplier);
        StoreProducer storeSupplier = new StoreProducer(owner, 12);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DetailsViewModel.class);
        StoreProducer extrasSupplier = new StoreProducer(owner, 13);
        this.detailsViewModel = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        this.sessionViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CollectionViewModel.class), new FragmentProducer(this, 0), new FragmentProducer(this, 2), new FragmentProducer(this, 1));
    }

    @Override
    public final BaseBindingFragment createBinding() {
        // Resolves all three lazies, so it must only be called once the arguments and the
        // ViewModel owners can be obtained.
        return new StartDetailsBinder(this, (CollectionViewModel) this.sessionViewModel.getValue(), (DetailsViewModel) this.detailsViewModel.getValue(), (StartDetailsFragmentArgs) this.startViewModel.getValue());
    }

    @Override
    public final boolean hasSelection() {
        // True when the CollectionViewModel's item value is non-null; calling this also creates
        // that ViewModel if it does not exist yet.
        return ((CollectionViewModel) this.sessionViewModel.getValue()).item.getValue() != null;
    }
}
