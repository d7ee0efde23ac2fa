/*
 * Shows the downloaded episodes of a series. createScreen hands a series adapter a MediaIdRequest
 * view model, the shared CollectionViewModel, a SeriesSettingsViewModel read through navigation
 * arguments, and shared preferences set from outside. The constructor only wires lazy holders, so
 * each of these is resolved on its first getValue in createScreen.
 */
package tv.torrovo.downloads;

import android.content.SharedPreferences;

import unnamed.BaseBindingFragment;
import unnamed.BaseListFragment;
import unnamed.FragmentProducer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import unnamed.ClassKeys;
import unnamed.CollectionViewModel;
import unnamed.FragmentOwnerSupplier;
import unnamed.LazyInitializer;
import unnamed.ListCallbacks;
import unnamed.MediaIdRequest;
import unnamed.SeriesAdapter;
import unnamed.SeriesSettingsViewModel;
import unnamed.StoreProducer;
import unnamed.ViewModelFactoryCreator;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;

public final class DownloadsSeriesFragment extends BaseListFragment implements ListCallbacks {

    public SharedPreferences preferences;
    public final ViewModelLazy downloadsViewModel$delegate;
    public final ViewModelLazy seriesViewModel$delegate;
    public final NavArgsLazy seriesSettingsViewModel$delegate;

    @Override
    public final BaseBindingFragment createScreen() {
        MediaIdRequest seriesViewModel = (MediaIdRequest) this.seriesViewModel$delegate.getValue();
        CollectionViewModel downloadsViewModel = (CollectionViewModel) this.downloadsViewModel$delegate.getValue();
        SeriesSettingsViewModel seriesSettingsViewModel = (SeriesSettingsViewModel) this.seriesSettingsViewModel$delegate.getValue();
        SharedPreferences preferences = this.preferences;
        // preferences is assigned from outside this class; reading it before then throws
        // UninitializedPropertyAccessException naming prefs.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        return  (new SeriesAdapter(this, seriesViewModel, downloadsViewModel, seriesSettingsViewModel, preferences));
    }

    public DownloadsSeriesFragment() {
        KClass viewModelClass = ClassKeys.of(CollectionViewModel.class);
        FragmentProducer storeProducer = (new FragmentProducer(this, 0));
        FragmentProducer extrasProducer = (new FragmentProducer(this, 1));
        FragmentProducer factoryProducer = (new FragmentProducer(this, 2));
        // The store, factory and extras come from this fragment's producers 0, 2 and 1, given in
        // ViewModelLazy's store, factory, extras order.
        this.downloadsViewModel$delegate = (new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer));
        FragmentOwnerSupplier ownerProducer = (new FragmentOwnerSupplier(1, this));
        LazyInitializer ownerInitializer = new LazyInitializer(3, ownerProducer);
        // The owner is computed once, on first read and without locking, and the MediaIdRequest
        // store, extras and factory producers below all share it.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerInitializer);
        viewModelClass = ClassKeys.of(MediaIdRequest.class);
        StoreProducer ownerStoreProducer = (new StoreProducer(lazy, 4));
        StoreProducer ownerExtrasProducer = (new StoreProducer(lazy, 5));

        ViewModelFactoryCreator ownerFactoryProducer = (new ViewModelFactoryCreator(this, 2, lazy));
        this.seriesViewModel$delegate = (new ViewModelLazy(viewModelClass, ownerStoreProducer, ownerFactoryProducer, ownerExtrasProducer));
        // NavArgsLazy builds the SeriesSettingsViewModel on first access from the Bundle that
        // FragmentOwnerSupplier(0, this) produces, then caches it.
        this.seriesSettingsViewModel$delegate = (new NavArgsLazy(ClassKeys.of(SeriesSettingsViewModel.class), new FragmentOwnerSupplier(0, this)));
    }

}
