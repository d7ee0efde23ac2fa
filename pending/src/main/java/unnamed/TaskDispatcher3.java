/*
 * A single Function0 whose invoke runs one of many unrelated tasks, chosen by the integer kind
 * fixed at construction, and casts payload to the type that task expects. The tasks include
 * building SQLite helpers, sizing poster grids from the screen width, pinging an HTTP/2
 * connection, wiring a NavController into a NavHostFragment with its restored state, and running a
 * wrapped Callable or Runnable. Because kind and payload are final, each instance always runs the
 * same task. A payload of the wrong type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import tv.evrodor.kartinatv.main.service.PlayerService;
import tv.evrodor.kartinatv.tv.fragment.EpgPlaylistSearchFragment;
import tv.evrodor.kartinatv.vod.ivi.fragment.IviDetailsFragment;
import tv.evrodor.kartinatv.vod.ivi.fragment.IviSeasonPickerFragment;
import tv.evrodor.kartinatv.vod.mediateka.fragment.MediatekaCategoryPickerFragment;
import tv.evrodor.kartinatv.vod.mediateka.fragment.MediatekaDetailsFragment;
import tv.evrodor.kartinatv.vod.mediateka.fragment.MediatekaFragment;
import tv.evrodor.kartinatv.vod.mediateka.fragment.MediatekaSeasonPickerFragment;
import tv.evrodor.kartinatv.vod.start.fragment.StartDetailsFragment;
import okhttp3.internal.http2.ErrorCode;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.activity.ComponentActivity;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDispatcher3 implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value runs
     * the default branch.
     */
    public final int kind;
    /**
     * The argument for the chosen branch, cast to that branch's type only when invoke runs.
     */
    public final Object payload;

    public TaskDispatcher3(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        EpgPlaylistSearchFragment epgPlaylistSearchFragment;
        int intValue;
        switch (this.kind) {
            case 0:
                // Returns the analytics instance for the context held by the Analytics payload.
                return FirebaseAnalytics.getInstance(((Analytics) this.payload).context);
            case 1:
                // Wraps the payload array in a StringArrayIterator.
                return new StringArrayIterator((Object[]) this.payload);
            case 2:
                ((ComponentActivity) this.payload).reportFullyDrawn();
                // This side-effect case returns null, while the others return Unit.INSTANCE.
                return null;
            case 3:
                // ":memory:" is the SQLite name for an in-memory database, so no file path is
                // given.
                return ((EventDispatcher) this.payload).open(":memory:");
            case 4:
                ((ConfigHolder) this.payload).pending = null;
                // Clears the holder's pending field and returns Unit.
                return Unit.INSTANCE;
            case 5:
                epgPlaylistSearchFragment = (EpgPlaylistSearchFragment) this.payload;
                // Column width is the screen width minus a side margin on each side, minus 12dp
                // gaps between columns, divided by spanCount. The margin is 24dp when the smallest
                // screen width is at least 600dp and 16dp otherwise. For example, with 48px
                // margins, 36px gaps, a 1080px screen and 3 spans: (1080 - 96 - 72) / 3 = 304px.
                int i = Resources.getSystem().getDisplayMetrics().widthPixels;
                int n = CommonUtils2.dpToPx(12);
                if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
                    intValue = CommonUtils2.dpToPx(24);
                } else {
                    intValue = CommonUtils2.dpToPx(16);
                }
                float available = i - intValue * 2.0F;
                int i1 = epgPlaylistSearchFragment.spanCount;
                // The height does not depend on the width; it is always 150dp. spanCount is used
                // as a divisor, and the int cast truncates the float result toward zero.
                return new PosterSize((int) ((available - (i1 - 1) * n) / i1), CommonUtils2.dpToPx(150));

            case 6:
                MyListPageDelegate myListPageDelegate = (MyListPageDelegate) this.payload;
                float f = Resources.getSystem().getDisplayMetrics().widthPixels;
                int n1 = CommonUtils2.dpToPx(12);
                // Uses the same width formula as case 5 but reads wideSpanCount, and the height is
                // 1.5 times the width: for example, a width of 304px gives a height of 456px.
                float f1 = f - (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                        ? CommonUtils2.dpToPx(24) : CommonUtils2.dpToPx(16)) * 2.0F;
                int wideSpanCount = myListPageDelegate.wideSpanCount;
                float f2 = (f1 - (wideSpanCount - 1) * n1) / wideSpanCount;
                return new PosterSize((int) f2, (int) (1.5F * f2));
            case 7:
                SQLiteOpenHelper sqliteHelper;
                DatabaseConfig databaseConfig = (DatabaseConfig) this.payload;
                Context context = databaseConfig.context;
                String str = databaseConfig.name;
                // A named database is placed under getNoBackupFilesDir as an absolute path only
                // when useNoBackupDirectory is set. When the name is null or the flag is off, the
                // name is passed as given.
                if (str == null || !databaseConfig.useNoBackupDirectory) {
                    sqliteHelper = new SqliteHelper(context, databaseConfig.name, new TaggedHolder(), databaseConfig.callback, databaseConfig.allowDataLossOnRecovery);
                } else {
                    // requireNonNull throws NullPointerException if getNoBackupFilesDir returns
                    // null.
                    sqliteHelper = new SqliteHelper(context, new File(Objects.requireNonNull(context.getNoBackupFilesDir()), str).getAbsolutePath(), new TaggedHolder(), databaseConfig.callback, databaseConfig.allowDataLossOnRecovery);
                }
                // The write-ahead logging setting is applied after construction on both paths.
                sqliteHelper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLoggingEnabled);
                return sqliteHelper;
            case 8:
                // Returns the payload list unchanged.
                return (List) this.payload;
            case 9:
                Http2Connection http2Connection = (Http2Connection) this.payload;
                try {
                    // Sends a ping frame through the writer. If it throws IOException, the whole
                    // connection is closed with PROTOCOL_ERROR for both codes and the exception as
                    // the cause.
                    http2Connection.writer.ping(2, 0, false);
                } catch (IOException e) {
                    http2Connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                }
                return Unit.INSTANCE;
            case 10:
                ApiClient apiClient = ((TableSubscriber) this.payload).database;
                // True when the database is closed or currently inside a transaction.
                return Boolean.valueOf(!apiClient.isOpen() || apiClient.inTransaction());
            case 11:
                // Cases 11 to 16 and the default case each only return the b() result of their
                // fragment payload.
                return ((IviDetailsFragment) this.payload).b();
            case 12:
                return ((IviSeasonPickerFragment) this.payload).b();
            case 13:
                return ((MediatekaCategoryPickerFragment) this.payload).b();
            case 14:
                return ((MediatekaDetailsFragment) this.payload).b();
            case 15:
                return ((MediatekaFragment) this.payload).b();
            case 16:
                return ((MediatekaSeasonPickerFragment) this.payload).b();
            case 17:
                // Builds a ScreenRoute from the payload string, with the other two arguments null.
                return new ScreenRoute((String) this.payload, null, null);
            case 18:
                NavHostFragment navHostFragment = (NavHostFragment) this.payload;
                // If l() returns no context, the branch skips all setup, reports an illegal state
                // and returns null.
                Context l = navHostFragment.l();
                if (l != null) {
                    // The new Dispatch supplies the NavController that the following steps
                    // configure.
                    Dispatch dispatch = new Dispatch(l);
                    NavController navBackStack = dispatch.backStack;
                    BackHandler backHandler = navBackStack.lifecycleObserver;
                    NavigatorProvider navigatorProvider = navBackStack.navigatorProvider;
                    LifecycleHolder lifecycleHolder = navBackStack.lifecycleOwner;
                    // Moves the back handler observer from the previous lifecycle owner to this
                    // fragment. The move is skipped when the fragment is already the owner, so the
                    // observer is not added to it a second time.
                    if (navHostFragment != lifecycleHolder) {
                        if (lifecycleHolder != null) {
                            ObserverSet h = lifecycleHolder.getLifecycle();
                            if (h != null) {
                                h.removeObserver(backHandler);
                            }
                        }
                        navBackStack.lifecycleOwner = navHostFragment;
                        navHostFragment.i0.addObserver(backHandler);
                    }
                    // The NavViewModel is looked up in this store under the default key prefix
                    // plus the class's qualified name. A class without a qualified name is
                    // rejected and null is returned.
                    ViewModelStore d = navHostFragment.d();
                    NavViewModel navViewModel = navBackStack.viewModel;
                    ViewModelLookup viewModelLookup = new ViewModelLookup(d, FactoryHolder.FACTORY, CreationExtras.EMPTY);
                    KClass createKotlinClass = Reflection.createKotlinClass(NavViewModel.class);
                    String b = createKotlinClass.getQualifiedName();
                    if (b == null) {
                        Logger4.illegalArgument("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    // The controller's view model is replaced only when it differs from the stored
                    // one. The replacement is refused while the back queue holds entries, because
                    // the store has to be set before any graph is.
                    if (!Intrinsics.areEqual(navViewModel, (NavViewModel) viewModelLookup.get(createKotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + b))) {
                        if (!navBackStack.backQueue.isEmpty()) {
                            Logger4.illegalState("ViewModelStore should be set before setGraph call");
                            return null;
                        }
                        ViewModelLookup viewModelLookup2 = new ViewModelLookup(d, FactoryHolder.FACTORY, CreationExtras.EMPTY);
                        KClass createKotlinClass2 = Reflection.createKotlinClass(NavViewModel.class);
                        String b2 = createKotlinClass2.getQualifiedName();
                        if (b2 == null) {
                            Logger4.illegalArgument("Local and anonymous classes can not be ViewModels");
                            return null;
                        }
                        navBackStack.viewModel = (NavViewModel) viewModelLookup2.get(createKotlinClass2, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + b2);
                    }
                    // Registers two navigators for this fragment. The second uses the fragment's
                    // container id, falling back to nav_host_fragment_container when Q is 0 or -1.
                    navigatorProvider.addNavigator(new FragmentNavigatorArgs(navHostFragment.Q(), Objects.requireNonNull(navHostFragment.k())));
                    int i2 = navHostFragment.Q;
                    if (i2 == 0 || i2 == -1) {
                        i2 = R.id.nav_host_fragment_container;
                    }
                    navigatorProvider.addNavigator(new FragmentNavigatorOptions(navHostFragment.Q(), Objects.requireNonNull(navHostFragment.k()), i2));
                    // When nothing was saved under navControllerState, this returns null and the
                    // whole restore block is skipped.
                    Bundle i3 = ((Repository) navHostFragment.m0.registry).consumeRestoredState("android-support-nav:fragment:navControllerState");
                    if (i3 != null) {
                        // The class loader is set before nested bundles are read, so the saved
                        // classes can be resolved.
                        i3.setClassLoader(l.getClassLoader());
                        LinkedHashMap linkedHashMap = navBackStack.backStackStates;
                        Bundle bundle = null;
                        // The navigator state is optional. If its key is present but the bundle
                        // under it is null, it is treated as a missing key and an exception is
                        // thrown.
                        if (i3.containsKey("android-support-nav:controller:navigatorState")) {
                            Bundle bundle2 = i3.getBundle("android-support-nav:controller:navigatorState");
                            if (bundle2 == null) {
                                ButtonText.throwMissingKey("android-support-nav:controller:navigatorState");
                                throw null;
                            }
                            bundle = bundle2;
                        }
                        navBackStack.navigatorStateToRestore = bundle;
                        // The saved back stack bundles become an array, or null when none were
                        // saved.
                        navBackStack.backStackToRestore = i3.containsKey("android-support-nav:controller:backStack") ? (Bundle[]) CommonUtils2.getBundleList("android-support-nav:controller:backStack", i3).toArray(new Bundle[0]) : null;
                        // The old per-name states are cleared before the restored ones are added.
                        linkedHashMap.clear();
                        // The destination ids and back stack ids are parallel lists paired by
                        // index, and an empty string is stored as null. For example, ids [5, 9]
                        // with strings ["a", ""] give 5 -> "a" and 9 -> null. The string list must
                        // be at least as long as the id array.
                        if (i3.containsKey("android-support-nav:controller:backStackDestIds") && i3.containsKey("android-support-nav:controller:backStackIds")) {
                            int[] intArray = i3.getIntArray("android-support-nav:controller:backStackDestIds");
                            if (intArray == null) {
                                ButtonText.throwMissingKey("android-support-nav:controller:backStackDestIds");
                                throw null;
                            }
                            List<String> stringArrayList = i3.getStringArrayList("android-support-nav:controller:backStackIds");
                            if (stringArrayList != null) {
                                int i4 = 0;
                                for (int i5 : intArray) {
                                    navBackStack.backStackMap.put(Integer.valueOf(i5), !Intrinsics.areEqual(stringArrayList.get(i4), "") ? stringArrayList.get(i4) : null);
                                    i4++;
                                }
                            } else {
                                ButtonText.throwMissingKey("android-support-nav:controller:backStackIds");
                                throw null;
                            }
                        }
                        // Each saved name whose own key exists becomes a queue of
                        // BackStackEntryState entries in the saved order, stored under that name.
                        // Names without their own key are skipped.
                        if (i3.containsKey("android-support-nav:controller:backStackStates")) {
                            List<String> stringArrayList2 = i3.getStringArrayList("android-support-nav:controller:backStackStates");
                            if (stringArrayList2 != null) {
                                for (String str2 : stringArrayList2) {
                                    if (i3.containsKey("android-support-nav:controller:backStackStates:" + str2)) {
                                        List<Bundle> t = CommonUtils2.getBundleList("android-support-nav:controller:backStackStates:" + str2, i3);
                                        BackStackQueue backStackQueue = new BackStackQueue(t.size());
                                        for (Bundle bundle3 : t) {
                                            backStackQueue.addLast(new BackStackEntryState(bundle3));
                                        }
                                        linkedHashMap.put(str2, backStackQueue);
                                    }
                                }
                            } else {
                                ButtonText.throwMissingKey("android-support-nav:controller:backStackStates");
                                throw null;
                            }
                        }
                        // The flag is read with a default of false and then with a default of
                        // true. A stored false gives false both times, while a missing entry gives
                        // false then true. Both cases end with deepLinkHandled set to false.
                        boolean z = i3.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                        // null when the flag was never saved
                        Boolean handled;
                        if (!z && i3.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            handled = null;
                        } else {
                            handled = z;
                        }
                        dispatch.deepLinkHandled = handled != null ? handled.booleanValue() : false;
                    }
                    ((Repository) navHostFragment.m0.registry).registerProvider("android-support-nav:fragment:navControllerState", new DeferredAction(3, dispatch));
                    // A restored graphId replaces t0, and a provider is then registered so the
                    // value is saved again.
                    BaseBundle i6 = ((Repository) navHostFragment.m0.registry).consumeRestoredState("android-support-nav:fragment:graphId");
                    if (i6 != null) {
                        navHostFragment.t0 = i6.getInt("android-support-nav:fragment:graphId");
                    }
                    ((Repository) navHostFragment.m0.registry).registerProvider("android-support-nav:fragment:graphId", new DeferredAction(4, navHostFragment));
                    int i7 = navHostFragment.t0;
                    LazyNavGraphs lazyNavGraphs = dispatch.graphs;
                    // A nonzero t0 inflates that graph with no start arguments. Otherwise the
                    // graph id and start arguments come from the x bundle, and an id of 0 there
                    // leaves no graph set.
                    if (i7 != 0) {
                        navBackStack.setGraph(((NavGraphProvider) lazyNavGraphs.getValue()).inflate(i7), null);
                    } else {
                        Bundle bundle4 = navHostFragment.x;
                        if (bundle4 != null) {
                            intValue = bundle4.getInt("android-support-nav:fragment:graphId");
                        } else {
                            intValue = 0;
                        }
                        Bundle bundle6 = bundle4 != null ? bundle4.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                        if (intValue != 0) {
                            navBackStack.setGraph(((NavGraphProvider) lazyNavGraphs.getValue()).inflate(intValue), bundle6);
                        }
                    }
                    return dispatch;
                }
                // Reached only when the fragment has no context.
                Logger4.illegalState("NavController cannot be created before the fragment is attached");
                return null;
            case 19:
                ProviderRequest providerRequest = (ProviderRequest) this.payload;
                // Returns the provider's value for the request's key.
                return providerRequest.provider.get(providerRequest.key);
            case 20:
                PlayerService playerService = (PlayerService) this.payload;
                int i9 = PlayerService.INITIAL_STATE;
                MainDispatcher dispatcher = WorkDbUtils.newEmptyBuilder();
                CacheStore cacheStore = playerService.dispatchers;
                if (cacheStore != null) {
                    // The scope combines the result of newEmptyBuilder with the io element of
                    // dispatchers. If dispatchers was never set, an uninitialized-property
                    // exception is thrown.
                    return CoroutineScopeKt.CoroutineScope(Clock2.plus(dispatcher, cacheStore.io));
                }
                Intrinsics.throwUninitializedPropertyAccessException("dispatchers");
                throw null;
            case 21:
                PolymorphicRequest polymorphicRequest = (PolymorphicRequest) this.payload;
                // Builds an open polymorphic serial descriptor with no type parameters and pairs
                // it with the request's base class.
                return new DescriptorWithContext(WorkDbUtils.buildSerialDescriptor("kotlinx.serialization.Polymorphic", KindHolder.OPEN, new TypeDescriptor[0], new ActionHandler2(18, polymorphicRequest)), polymorphicRequest.baseClass);
            case 22:
                try {
                    // A checked exception from call is passed through sneakyThrow, so callers see
                    // the original exception and not a wrapper.
                    return ((Callable) this.payload).call();
                } catch (Exception e2) {
                    throw TaskDispatcher3.<RuntimeException>sneakyThrow(e2);
                }
            case 23:
                ((Runnable) this.payload).run();
                // Runs the Runnable and returns Unit, so the Function0 result is still an object.
                return Unit.INSTANCE;
            case 24:
                // Returns the owner's saved state handles, creating them on first use.
                return SavedStateHandles.getOrCreate((StateOwner) this.payload);
            case 25:
                LifecycleHolder observableSource = (ObservableSource) this.payload;
                // Registers a LifecycleObserver2 built from the source on that same source's
                // lifecycle.
                observableSource.getLifecycle().addObserver(new LifecycleObserver2(0, observableSource));
                return Unit.INSTANCE;
            case 26:
                PosterGridDelegate posterGridDelegate = (PosterGridDelegate) this.payload;
                // Same as case 6, but the column count comes from the delegate's spanCount.
                float f3 = Resources.getSystem().getDisplayMetrics().widthPixels;
                int n2 = CommonUtils2.dpToPx(12);
                float f4 = f3 - (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                        ? CommonUtils2.dpToPx(24) : CommonUtils2.dpToPx(16)) * 2.0F;
                int columnCount = posterGridDelegate.spanCount;
                float f5 = (f4 - (columnCount - 1) * n2) / columnCount;
                return new PosterSize((int) f5, (int) (1.5F * f5));
            case 27:
                // Returns the payload unchanged.
                return this.payload;
            case 28:
                SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) this.payload;
                // The hash is computed from the descriptor together with its type parameters.
                return SerialDescriptorUtils.computeHashCode(serialDescriptorImpl, serialDescriptorImpl.typeParameters);
            default:
                return ((StartDetailsFragment) this.payload).b();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is at runtime. The
        // RuntimeException return type only lets callers write throw, and the method never returns
        // a value.
        throw (T) thrown;
    }
}
