/*
 * Builds the personal list screen by handing a MyListPageDelegate three view models.
 * MyListViewModel is scoped to an owner that is resolved lazily from MyListFactory index 6.
 * CollectionViewModel and PlayerViewModel take their producers straight from MyListFactory. No
 * model is created until createScreen reads it.
 */
package tv.evrodor.kartinatv.menu.fragment;

import unnamed.BaseBindingFragment;
import unnamed.BaseListFragment;
import unnamed.CollectionViewModel;
import unnamed.LazyInitializer;
import unnamed.ListCallbacks;
import unnamed.MyListFactory;
import unnamed.MyListPageDelegate;
import unnamed.MyListViewModel;
import unnamed.PlayerViewModel;
import kotlin.jvm.internal.Reflection;
import unnamed.StoreProducer;
import unnamed.ViewModelFactoryCreator;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class MyListFragment extends BaseListFragment implements ListCallbacks {

    public final ViewModelLazy viewModel;

    public final ViewModelLazy collectionViewModel;

    public final ViewModelLazy userViewModel;

    public MyListFragment() {
        // Computed once on first use, without locking, and shared by both store producers and the
        // factory creator of MyListViewModel.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(9, new MyListFactory(this, 6)));
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyListViewModel.class), new StoreProducer(ownerLazy, 14), new ViewModelFactoryCreator(this, 7, ownerLazy), new StoreProducer(ownerLazy, 15));
        // Producers follow ViewModelLazy order (class, store, factory, extras), so index 2 is the
        // factory and index 1 the extras; the same pattern holds for 3, 5 and 4 below.
        collectionViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CollectionViewModel.class), new MyListFactory(this, 0), new MyListFactory(this, 2), new MyListFactory(this, 1));
        userViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new MyListFactory(this, 3), new MyListFactory(this, 5), new MyListFactory(this, 4));
    }

    @Override
    public final BaseBindingFragment createScreen() {
        // The first getValue on each lazy here creates or fetches the model, so this must run
        // while the fragment can reach its owners.
        return new MyListPageDelegate(this, (CollectionViewModel) this.collectionViewModel.getValue(), (MyListViewModel) this.viewModel.getValue(), (PlayerViewModel) this.userViewModel.getValue());
    }
}
