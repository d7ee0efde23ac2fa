package tv.evrodor.kartinatv.vod.start.fragment;

import unnamed.ActivityViewModelSupplier;
import unnamed.DetailsBaseFragment;
import unnamed.DetailsFactorySupplier;
import unnamed.DetailsViewModel;
import unnamed.KotlinClassRef;
import unnamed.LazyOwnerSupplier;
import unnamed.NavArgsDelegate;
import unnamed.ScreenController;
import unnamed.SelectionAware;
import unnamed.SessionViewModel;
import unnamed.StartDetailsArgs;
import unnamed.StartDetailsBinder;
import unnamed.StartDetailsSupplier;
import unnamed.ViewModelDelegate;
import kotlin.Lazy;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.internal.Reflection;

/**
 * Details screen built from three sources: navigation arguments, a DetailsViewModel and a
 * SessionViewModel. hasSelection reports whether the session currently holds a selected item.
 */
public final class StartDetailsFragment extends DetailsBaseFragment implements SelectionAware {
    /**
     * Arguments are resolved through StartDetailsSupplier in mode 0. They are first read when the
     * rows adapter is created.
     */
    public final NavArgsDelegate startViewModel = new NavArgsDelegate(Reflection.getOrCreateKotlinClass(StartDetailsArgs.class), new StartDetailsSupplier(this, 0));

    public final ViewModelDelegate detailsViewModel;

    public final ViewModelDelegate sessionViewModel;

    public StartDetailsFragment() {
        DetailsFactorySupplier factorySupplier = new DetailsFactorySupplier(29, this);
        StartDetailsSupplier ownerSupplier = new StartDetailsSupplier(this, 1);
        // One LazyValue feeds both the store supplier and the extras supplier, so both resolve
        // against the same owner instance.
        Lazy owner = new UnsafeLazyImpl(ownerSupplier);
        LazyOwnerSupplier storeSupplier = new LazyOwnerSupplier(owner, 12);
        KotlinClassRef viewModelClass = Reflection.getOrCreateKotlinClass(DetailsViewModel.class);
        LazyOwnerSupplier extrasSupplier = new LazyOwnerSupplier(owner, 13);
        this.detailsViewModel = new ViewModelDelegate(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        // The session model is resolved through ActivityViewModelSupplier in three modes, not
        // through the lazily created owner used by the details model.
        this.sessionViewModel = new ViewModelDelegate(Reflection.getOrCreateKotlinClass(SessionViewModel.class), new ActivityViewModelSupplier(this, 0), new ActivityViewModelSupplier(this, 2), new ActivityViewModelSupplier(this, 1));
    }

    @Override
    public final ScreenController createRowsAdapter() {
        // All three delegates are resolved on this call, so each supplier must be able to answer
        // by the time the adapter is built.
        return new StartDetailsBinder(this, (SessionViewModel) this.sessionViewModel.getValue(), (DetailsViewModel) this.detailsViewModel.getValue(), (StartDetailsArgs) this.startViewModel.getValue());
    }

    @Override
    public final boolean hasSelection() {
        return ((SessionViewModel) this.sessionViewModel.getValue()).selectedItem.current() != null;
    }
}
