/*
 * Fragment that lazily obtains a StartViewModel and passes it, together with itself, to a
 * StartBinder in createBinding. The ViewModel's store and extras both come from one owner resolved
 * once through OwnerSupplier, and its factory comes from StartFactorySupplier.
 */
package tv.evrodor.kartinatv.vod.start.fragment;

import unnamed.HiltBaseFragment;
import kotlin.reflect.KClass;
import unnamed.StoreProducer;
import unnamed.OwnerSupplier;
import unnamed.BaseBindingFragment;
import unnamed.StartBinder;
import unnamed.StartFactorySupplier;
import unnamed.StartScreen;
import unnamed.StartViewModel;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.internal.Reflection;

public final class StartFragment extends HiltBaseFragment implements StartScreen {
    public final ViewModelLazy mainViewModel;

    public StartFragment() {
        StartFactorySupplier factorySupplier = new StartFactorySupplier(0, this);
        OwnerSupplier ownerSupplier = new OwnerSupplier(6, this);
        Lazy owner = new UnsafeLazyImpl(ownerSupplier);
        StoreProducer storeSupplier = new StoreProducer(owner, 14);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(StartViewModel.class);
        StoreProducer extrasSupplier = new StoreProducer(owner, 15);
        this.mainViewModel = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
    }

    @Override
    public final BaseBindingFragment createBinding() {
        // The first call creates or fetches the StartViewModel through the lazy; later calls reuse
        // it.
        return new StartBinder(this, (StartViewModel) this.mainViewModel.getValue());
    }
}
