package tv.evrodor.kartinatv.vod.ivi.fragment;

import unnamed.BaseIviDetailsFragment;
import unnamed.ApiService;
import unnamed.PlaybackQueue;
import unnamed.PlayerAware;
import unnamed.IviVodViewModel;
import unnamed.LazyProvider;
import unnamed.IviDetailsController;
import unnamed.IviDetailsPlayerProvider;
import unnamed.DetailsFragmentArgs;
import unnamed.BaseBindingFragment;
import unnamed.TaskDispatcher3;
import unnamed.ViewModelOwner;
import unnamed.StoreOwnerProvider;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Details screen for one Ivi item. Through PlayerAware it reports whether the shared playback
 * queue has something loaded.
 */
public final class IviDetailsFragment extends BaseIviDetailsFragment implements PlayerAware {
    public final ApiService seasonsViewModel = new ApiService(
            Reflection.getOrCreateKotlinClass(DetailsFragmentArgs.class), new StoreOwnerProvider(this, 0));
    public final ViewModelLazy vodViewModel;
    public final ViewModelLazy playerViewModel;

    public IviDetailsFragment() {
        TaskDispatcher3 factoryProducer = new TaskDispatcher3(11, this);
        StoreOwnerProvider ownerProducer = new StoreOwnerProvider(this, 1);
        ViewModelOwner owner = new ViewModelOwner(ownerProducer);
        LazyProvider storeProducer = new LazyProvider(owner, 0);
        KClass vodClass = Reflection.getOrCreateKotlinClass(IviVodViewModel.class);
        LazyProvider extrasProducer = new LazyProvider(owner, 1);
        vodViewModel = new ViewModelLazy(vodClass, storeProducer, factoryProducer, extrasProducer);
        KClass playerClass = Reflection.getOrCreateKotlinClass(PlaybackQueue.class);
        IviDetailsPlayerProvider playerStore = new IviDetailsPlayerProvider(this, 0);
        IviDetailsPlayerProvider playerExtras = new IviDetailsPlayerProvider(this, 1);
        IviDetailsPlayerProvider playerFactory = new IviDetailsPlayerProvider(this, 2);
        // Arguments go as class, store, factory, extras. Provider 2 is the factory and provider 1
        // the extras, so keep this order when editing.
        playerViewModel = new ViewModelLazy(playerClass, playerStore, playerFactory, playerExtras);
    }

    @Override
    public final BaseBindingFragment createBinding() {
        // Builds the controller from the playback queue, the VOD view model and the screen
        // arguments, in that argument order.
        return new IviDetailsController(this,
                (PlaybackQueue) this.playerViewModel.getValue(),
                (IviVodViewModel) this.vodViewModel.getValue(),
                (DetailsFragmentArgs) this.seasonsViewModel.getValue());
    }

    @Override
    public final boolean hasPlayer() {
        // True only while the playback queue holds a current item. An empty queue counts as no
        // player.
        return ((PlaybackQueue) this.playerViewModel.getValue()).currentItem.getValue() != null;
    }
}
