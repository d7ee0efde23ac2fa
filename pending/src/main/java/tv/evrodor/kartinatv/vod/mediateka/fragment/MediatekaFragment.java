package tv.evrodor.kartinatv.vod.mediateka.fragment;

import java.util.Objects;

import unnamed.FragmentArgumentProvider;
import unnamed.MediatekaArgs;
import unnamed.ApiService;
import unnamed.MediatekaViewModel;
import unnamed.ClassKey;
import unnamed.PlaybackQueue;
import unnamed.ViewModelOwner;
import unnamed.BaseMediatekaFragment;
import unnamed.LazyProvider;
import unnamed.ListCallbacks;
import unnamed.MediatekaBinding;
import unnamed.tg3;
import unnamed.BaseBindingFragment;
import unnamed.TaskDispatcher3;
import unnamed.MediatekaPlayerProvider;
import androidx.lifecycle.ViewModelLazy;

/**
 * Main Mediateka screen. Its binding requires a content id from the fragment arguments.
 */
public final class MediatekaFragment extends BaseMediatekaFragment implements ListCallbacks {
    public final ApiService arguments = new ApiService(
            tg3.a(MediatekaArgs.class), new FragmentArgumentProvider(this, 0));
    public final ViewModelLazy categoriesViewModel;
    public final ViewModelLazy playerViewModel;

    public MediatekaFragment() {
        TaskDispatcher3 factoryProducer = new TaskDispatcher3(15, this);
        FragmentArgumentProvider ownerProducer = new FragmentArgumentProvider(this, 1);
        ViewModelOwner owner = new ViewModelOwner(ownerProducer);
        LazyProvider storeProducer = new LazyProvider(owner, 8);
        ClassKey viewModelClass = tg3.a(MediatekaViewModel.class);
        LazyProvider extrasProducer = new LazyProvider(owner, 9);
        categoriesViewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        ClassKey playerClass = tg3.a(PlaybackQueue.class);
        MediatekaPlayerProvider playerStore = new MediatekaPlayerProvider(this, 0);
        MediatekaPlayerProvider playerExtras = new MediatekaPlayerProvider(this, 1);
        MediatekaPlayerProvider playerFactory = new MediatekaPlayerProvider(this, 2);
        // Arguments go as class, store, factory, extras. Provider 2 is the factory and provider 1
        // the extras, so keep this order.
        playerViewModel = new ViewModelLazy(playerClass, playerStore, playerFactory, playerExtras);
    }

    @Override
    public final BaseBindingFragment createBinding() {
        // A missing content id throws NullPointerException here, when the binding is created.
        return new MediatekaBinding(this,
                (PlaybackQueue) this.playerViewModel.getValue(),
                (MediatekaViewModel) this.categoriesViewModel.getValue(),
                Objects.requireNonNull(((MediatekaArgs) this.arguments.getValue()).getContentId()));
    }
}
