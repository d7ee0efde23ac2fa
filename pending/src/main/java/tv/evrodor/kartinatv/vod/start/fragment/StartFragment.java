package tv.evrodor.kartinatv.vod.start.fragment;

import unnamed.BrowseBaseFragment;
import unnamed.KotlinClassRef;
import unnamed.LazyOwnerSupplier;
import unnamed.OwnerSupplier;
import unnamed.ScreenController;
import unnamed.StartBinder;
import unnamed.StartFactorySupplier;
import unnamed.StartScreen;
import unnamed.StartViewModel;
import unnamed.ViewModelDelegate;
import kotlin.Lazy;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.internal.Reflection;

/**
 * Start browse screen backed by a StartViewModel that mainViewModel obtains on first access.
 */
public final class StartFragment extends BrowseBaseFragment implements StartScreen {
    public final ViewModelDelegate mainViewModel;

    public StartFragment() {
        StartFactorySupplier factorySupplier = new StartFactorySupplier(0, this);
        OwnerSupplier ownerSupplier = new OwnerSupplier(6, this);
        // The store supplier and the extras supplier share this one LazyValue, so they agree on
        // the owner.
        Lazy owner = new UnsafeLazyImpl(ownerSupplier);
        LazyOwnerSupplier storeSupplier = new LazyOwnerSupplier(owner, 14);
        KotlinClassRef viewModelClass = Reflection.getOrCreateKotlinClass(StartViewModel.class);
        LazyOwnerSupplier extrasSupplier = new LazyOwnerSupplier(owner, 15);
        this.mainViewModel = new ViewModelDelegate(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
    }

    @Override
    public final ScreenController createBinding() {
        // The first read of mainViewModel happens here, when the binding is created.
        return new StartBinder(this, (StartViewModel) this.mainViewModel.getValue());
    }
}
