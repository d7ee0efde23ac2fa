/*
 * Shows the list of downloads by building its screen from a downloads adapter. The adapter is fed
 * two view models, a boolean offline flag read from navigation arguments, and shared preferences
 * set from outside. The constructor only wires lazy holders, so the view models and arguments are
 * resolved on first use, in onAttach and createScreen. onAttach also registers a back-press
 * callback bound to this fragment's lifecycle, and that callback receives the same offline flag.
 */
package tv.torrovo.downloads;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.ActionHandler2;
import unnamed.BaseBindingFragment;
import unnamed.BaseListFragment;
import unnamed.ClassKeys;
import unnamed.CollectionViewModel;
import unnamed.DownloadListViewModel;
import unnamed.DownloadsAdapter;
import unnamed.DownloadsFragmentArgs;
import unnamed.FragmentOwnerSupplier;
import unnamed.FragmentProducer;
import unnamed.LauncherCallback;
import unnamed.LazyInitializer;
import unnamed.ListCallbacks;
import unnamed.StoreProducer;
import unnamed.ViewModelFactoryCreator;
import androidx.lifecycle.ViewModelLazy;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.ComponentActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import androidx.navigation.NavArgsLazy;

public final class DownloadsFragment extends BaseListFragment implements ListCallbacks {

    public SharedPreferences preferences;
    public final ViewModelLazy downloadsViewModel$delegate;
    public final ViewModelLazy downloadListViewModel$delegate;
    public final NavArgsLazy settingsViewModel$delegate;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ComponentActivity activityRef = this.getActivityRef();
        if (activityRef != null) {
            OnBackPressedDispatcher errorLogger = activityRef.getOnBackPressedDispatcher();
            if (errorLogger != null) {
                // The callback is added with this fragment as its lifecycle owner, so the
                // dispatcher drops it when the fragment is destroyed. Nothing is registered when
                // there is no activity or no dispatcher.
                errorLogger.addCallback(this, new LauncherCallback(((DownloadsFragmentArgs) this.settingsViewModel$delegate.getValue()).getOffline(),  new ActionHandler2(5, this)));
            }
        }

    }

    @Override
    public final BaseBindingFragment createScreen() {
        DownloadListViewModel downloadListViewModel = (DownloadListViewModel) this.downloadListViewModel$delegate.getValue();
        CollectionViewModel downloadsViewModel = (CollectionViewModel) this.downloadsViewModel$delegate.getValue();
        boolean offline = ((DownloadsFragmentArgs) this.settingsViewModel$delegate.getValue()).getOffline();
        SharedPreferences preferences = this.preferences;
        // preferences is assigned from outside this class. If createScreen runs before that, a
        // Kotlin UninitializedPropertyAccessException naming prefs is thrown rather than null
        // being passed on.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        return  (new DownloadsAdapter(this, downloadListViewModel, downloadsViewModel, offline, preferences));
    }

    public DownloadsFragment() {
        KClass viewModelClass = ClassKeys.of(CollectionViewModel.class);
        FragmentProducer storeProducer = (new FragmentProducer(this, 0));
        FragmentProducer extrasProducer = (new FragmentProducer(this, 1));
        FragmentProducer factoryProducer = (new FragmentProducer(this, 2));
        // ViewModelLazy takes the store, factory and extras producers in that order, so the
        // producer built with 2 goes second. The view model is created on the first getValue, not
        // here.
        this.downloadsViewModel$delegate = (new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer));
        FragmentOwnerSupplier ownerProducer = (new FragmentOwnerSupplier(1, this));
        LazyInitializer ownerInitializer = new LazyInitializer(2, ownerProducer);
        // NONE skips locking. The owner is computed once, on first read, and then shared by the
        // store, extras and factory producers of the DownloadListViewModel below.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerInitializer);
        viewModelClass = ClassKeys.of(DownloadListViewModel.class);
        StoreProducer ownerStoreProducer = (new StoreProducer(lazy, 2));
        StoreProducer ownerExtrasProducer = (new StoreProducer(lazy, 3));

        ViewModelFactoryCreator ownerFactoryProducer = (new ViewModelFactoryCreator(this, 1, lazy));
        this.downloadListViewModel$delegate = (new ViewModelLazy(viewModelClass, ownerStoreProducer, ownerFactoryProducer, ownerExtrasProducer));
        this.settingsViewModel$delegate = (new NavArgsLazy(ClassKeys.of(DownloadsFragmentArgs.class), new FragmentOwnerSupplier(0, this)));
    }

}
