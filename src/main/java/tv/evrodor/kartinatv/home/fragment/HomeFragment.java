/*
 * Sets up a Hilt-backed home screen that resolves two view models lazily and passes both to a
 * delegate that builds the screen. The dashboard model's store, factory and extras producers all
 * read one shared lazy value. The collection model gets its producers from HomeFragmentProducer
 * instances with codes 0, 2 and 1. Neither model exists until createBinding calls getValue.
 */
package tv.evrodor.kartinatv.home.fragment;

import unnamed.BaseBindingFragment;
import unnamed.HiltBaseFragment;
import kotlin.jvm.internal.Reflection;
import unnamed.CollectionViewModel;
import unnamed.DashboardViewModel;
import unnamed.HomeFragmentProducer;
import unnamed.HomeScreenDelegate;
import unnamed.LazyInitializer;
import unnamed.ListCallbacks;
import unnamed.StoreProducer;
import androidx.lifecycle.ViewModelLazy;
import unnamed.ViewModelFactoryCreator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class HomeFragment extends HiltBaseFragment implements ListCallbacks {

    public final ViewModelLazy mainViewModel;
    public final ViewModelLazy sectionViewModel;


    public HomeFragment() {
        HomeFragmentProducer trigger = new HomeFragmentProducer(this, 3);
        // Uses mode NONE, so there is no locking, and the three producers of mainViewModel share
        // this one lazy value, which is resolved once.
        Lazy triggerParent = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(6, trigger));

        // ViewModelLazy takes the class, then the store, factory and extras producers, in that
        // order.
        this.mainViewModel = new ViewModelLazy(
            Reflection.createKotlinClass(DashboardViewModel.class),
            new StoreProducer(triggerParent, 8),
            new ViewModelFactoryCreator(this, 4, triggerParent),
            new StoreProducer(triggerParent, 9)
        );

        this.sectionViewModel = new ViewModelLazy(
            Reflection.createKotlinClass(CollectionViewModel.class),
            new HomeFragmentProducer(this, 0), new HomeFragmentProducer(this, 2), new HomeFragmentProducer(this, 1)
        );
    }

    @Override
    public final BaseBindingFragment createBinding() {
        // getValue on each ViewModelLazy creates or fetches the model here. The section model is
        // resolved before the dashboard model, following argument order.
        return new HomeScreenDelegate(this,
            (CollectionViewModel) this.sectionViewModel.getValue(),
            (DashboardViewModel) this.mainViewModel.getValue()
        );
    }
}
