/*
 * Hosts the Mediateka screen, creating a MediatekaBinding from the CollectionViewModel, the
 * MediatekaViewModel and the content id in its navigation arguments. The MediatekaViewModel is
 * scoped to an owner that FragmentArgumentProvider yields and that is computed once. The
 * CollectionViewModel's store, extras and factory come from FragmentProducer instances. Nothing is
 * created until createBinding reads the lazies.
 */
package tv.evrodor.kartinatv.vod.mediateka.fragment;

import java.util.Objects;

import unnamed.FragmentArgumentProvider;
import unnamed.MediatekaArgs;
import androidx.navigation.NavArgsLazy;
import unnamed.MediatekaViewModel;
import kotlin.reflect.KClass;
import unnamed.CollectionViewModel;
import kotlin.UnsafeLazyImpl;
import unnamed.HiltBaseFragment;
import unnamed.StoreProducer;
import unnamed.ListCallbacks;
import unnamed.MediatekaBinding;
import kotlin.jvm.internal.Reflection;
import unnamed.BaseBindingFragment;
import unnamed.StartFactorySupplier;
import unnamed.FragmentProducer;
import androidx.lifecycle.ViewModelLazy;

public final class MediatekaFragment extends HiltBaseFragment implements ListCallbacks {
    public final NavArgsLazy arguments = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(MediatekaArgs.class), new FragmentArgumentProvider(this, 0));
    public final ViewModelLazy categoriesViewModel;
    public final ViewModelLazy playerViewModel;

    public MediatekaFragment() {
        StartFactorySupplier factoryProducer = new StartFactorySupplier(15, this);
        FragmentArgumentProvider ownerProducer = new FragmentArgumentProvider(this, 1);
        // Computed once, so the store and extras producers share a single owner.
        UnsafeLazyImpl owner = new UnsafeLazyImpl(ownerProducer);
        StoreProducer storeProducer = new StoreProducer(owner, 8);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MediatekaViewModel.class);
        StoreProducer extrasProducer = new StoreProducer(owner, 9);
        categoriesViewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        KClass playerClass = Reflection.getOrCreateKotlinClass(CollectionViewModel.class);
        FragmentProducer playerStore = new FragmentProducer(this, 0);
        FragmentProducer playerExtras = new FragmentProducer(this, 1);
        FragmentProducer playerFactory = new FragmentProducer(this, 2);
        // Store, factory, extras order: index 2 goes before index 1.
        playerViewModel = new ViewModelLazy(playerClass, playerStore, playerFactory, playerExtras);
    }

    @Override
    public final BaseBindingFragment createBinding() {
        // A null content id makes requireNonNull throw NullPointerException, so the screen needs
        // that argument set; because Java evaluates arguments left to right, both view models are
        // already created by the time the id is checked.
        return new MediatekaBinding(this,
                (CollectionViewModel) this.playerViewModel.getValue(),
                (MediatekaViewModel) this.categoriesViewModel.getValue(),
                Objects.requireNonNull(((MediatekaArgs) this.arguments.getValue()).getContentId()));
    }
}
