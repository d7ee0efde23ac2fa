package tv.evrodor.kartinatv.vod.mediateka.fragment;

import unnamed.ApiService;
import unnamed.ClassKey;
import unnamed.PlaybackQueue;
import unnamed.DetailsPlayerProvider;
import unnamed.SeasonsOwnerProvider;
import unnamed.MediatekaDetailsArgs;
import unnamed.PlayerAware;
import unnamed.MediatekaDetailsController;
import unnamed.ViewModelOwner;
import unnamed.BaseMediatekaDetailsFragment;
import unnamed.LazyProvider;
import unnamed.tg3;
import unnamed.BaseBindingFragment;
import unnamed.VodInfoViewModel;
import unnamed.TaskDispatcher3;
import androidx.lifecycle.ViewModelLazy;

/**
 * Details screen for one Mediateka item. Through PlayerAware it reports whether the shared
 * playback queue has something loaded.
 */
public final class MediatekaDetailsFragment extends BaseMediatekaDetailsFragment implements PlayerAware {
    public final ApiService seasonsViewModel = new ApiService(
            tg3.a(MediatekaDetailsArgs.class), new SeasonsOwnerProvider(this, 0));
    public final ViewModelLazy vodViewModel;
    public final ViewModelLazy playerViewModel;

    public MediatekaDetailsFragment() {
        TaskDispatcher3 factoryProducer = new TaskDispatcher3(14, this);
        SeasonsOwnerProvider ownerProducer = new SeasonsOwnerProvider(this, 1);
        ViewModelOwner owner = new ViewModelOwner(ownerProducer);
        LazyProvider storeProducer = new LazyProvider(owner, 6);
        ClassKey vodClass = tg3.a(VodInfoViewModel.class);
        LazyProvider extrasProducer = new LazyProvider(owner, 7);
        vodViewModel = new ViewModelLazy(vodClass, storeProducer, factoryProducer, extrasProducer);
        ClassKey playerClass = tg3.a(PlaybackQueue.class);
        DetailsPlayerProvider playerStore = new DetailsPlayerProvider(this, 0);
        DetailsPlayerProvider playerExtras = new DetailsPlayerProvider(this, 1);
        DetailsPlayerProvider playerFactory = new DetailsPlayerProvider(this, 2);
        // Arguments go as class, store, factory, extras. Provider 2 is the factory and provider 1
        // the extras, so keep this order when editing.
        playerViewModel = new ViewModelLazy(playerClass, playerStore, playerFactory, playerExtras);
    }

    @Override
    public final BaseBindingFragment createBinding() {
        // Builds the controller from the playback queue, the VOD info view model and the screen
        // arguments, in that argument order.
        return new MediatekaDetailsController(this,
                (PlaybackQueue) this.playerViewModel.getValue(),
                (VodInfoViewModel) this.vodViewModel.getValue(),
                (MediatekaDetailsArgs) this.seasonsViewModel.getValue());
    }

    @Override
    public final boolean hasPlayer() {
        // True only while the playback queue holds a current item. An empty queue counts as no
        // player.
        return ((PlaybackQueue) this.playerViewModel.getValue()).currentItem.getValue() != null;
    }
}
