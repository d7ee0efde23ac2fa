/*
 * Builds the three view models a search screen needs and passes them to SearchFragmentDelegate,
 * which makes the binding. Each view model sits behind a ViewModelLazy, so none is created until
 * createBinding reads it. The search model is scoped to an owner resolved through its own lazy
 * chain. The results and history models take their store, factory and extras from FragmentProducer
 * callbacks of different kinds.
 */
package tv.evrodor.kartinatv.search.fragment;

import unnamed.BaseBindingFragment;
import unnamed.BindingFragment;
import unnamed.CollectionViewModel;
import unnamed.FragmentProducer;
import kotlin.Lazy;
import unnamed.LazyInitializer;
import unnamed.PlayerViewModel;
import unnamed.SearchFragmentDelegate;
import unnamed.SearchViewModel;
import unnamed.StoreProducer;
import unnamed.ViewModelFactoryCreator;
import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public final class SearchFragment extends BindingFragment {
    public final ViewModelLazy searchModel$delegate;
    public final ViewModelLazy resultsModel$delegate;
    public final ViewModelLazy historyModel$delegate;

    public SearchFragment() {
        LazyInitializer ownerProducer = new LazyInitializer(13, new FragmentProducer(this, 6));
        // NONE mode skips locking, so the owner must first be read on one thread. Both
        // StoreProducers and the factory creator share this single Lazy, so the owner is computed
        // only once.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        this.searchModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                new StoreProducer(owner, 18),
                new ViewModelFactoryCreator(this, 10, owner),
                new StoreProducer(owner, 19));
        this.resultsModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(CollectionViewModel.class),
                new FragmentProducer(this, 0),
                new FragmentProducer(this, 2),
                new FragmentProducer(this, 1));
        this.historyModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(PlayerViewModel.class),
                new FragmentProducer(this, 3),
                new FragmentProducer(this, 5),
                new FragmentProducer(this, 4));
    }

    @Override
    public final BaseBindingFragment createBinding() {
        // Each getValue call resolves its ViewModelLazy here, creating the model or fetching it
        // from its store.
        return new SearchFragmentDelegate(this,
                (SearchViewModel) this.searchModel$delegate.getValue(),
                (CollectionViewModel) this.resultsModel$delegate.getValue(),
                (PlayerViewModel) this.historyModel$delegate.getValue());
    }
}
