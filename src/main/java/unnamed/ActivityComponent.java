/*
 * Builds the activity-level part of the app's Hilt graph and the components below it.
 * AppComponent's RetainedBuilder, given a SavedStateHandleHolder, makes a Retained component, and
 * its Builder, given the Activity, makes this ActivityComponent. This component injects
 * MainActivity and BillingActivity, creates a Fragments component for each Hilt fragment and
 * supplies the view model factory. ViewModels is built per view model from a SavedStateHandle and
 * maps each class to a provider. Every level only keeps a reference to the shared AppComponent and
 * reads its providers, and each builder throws IllegalStateException from build if its one
 * argument was never set.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;

import tv.evrodor.kartinatv.account.fragment.AuthorizationFragment;
import tv.evrodor.kartinatv.main.activity.BillingActivity;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.store.local.AppDatabase;

/**
 * The activity component of the app's Hilt graph, written by hand because no annotation processor
 * runs: Hilt's ActivityComponentManager builds it through the retained component that AppComponent
 * hands out (its retainedComponentBuilder, as Hilt's
 * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint), and it
 * injects the activities' fields from AppComponent's providers and builds the component of each
 * Hilt fragment the activity hosts. The view models of VIEW_MODELS come from the view model
 * component (ViewModels), the others from the owner's default factory.
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        MainActivityInjector, BillingActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final AppComponent app;
    public final Retained retained;
    public final Activity activity;

    /** The view models ViewModels builds (Hilt's view model keys); the others use the default factory. */
    public static final Class<?>[] VIEW_MODELS = {PlayerViewModel.class, RadioViewModel.class, SearchViewModel.class,
            DashboardViewModel.class, Repository2.class, ChannelSearchViewModel.class, RequestViewModel.class,
            StartViewModel.class, AuthViewModel.class, CredentialsViewModel.class, BillingViewModel.class,
            DetailsViewModel.class, MediatekaViewModel.class, VodInfoViewModel.class,
            ManageViewModel.class, MyListViewModel.class, DownloadListViewModel.class, MediaIdRequest.class,
            viewmodels.IviViewModel.class,
            IviDetailsViewModel.class};

    /**
     * app is taken from retained rather than passed in, so an activity component always reads the
     * same AppComponent as the retained component that built it.
     */
    public ActivityComponent(Retained retained, Activity activity) {
        this.app = retained.app;
        this.retained = retained;
        this.activity = activity;
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        // Reads app.controller at injection time and casts it; a provider yielding another type
        // fails here with ClassCastException.
        activity.mediaPlayer = (MediaPlayerController) app.controller.get();
    }

    @Override
    public void injectBillingActivity(BillingActivity activity) {
        // BillingActivity's billing field is filled from app.analytics, cast to BillingState.
        activity.billing = (BillingState) app.analytics.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new key map and a new ViewModels.Builder bound to app are made on every call. Hilt's
        // factory uses the keys to decide which requested classes go to the view model component.
        // A class missing from VIEW_MODELS is built by the default factory instead, even if
        // getHiltViewModelMap has an entry for it.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), new ViewModels.Builder(app));
    }

    /** Hilt's view model keys: each class of VIEW_MODELS mapped to true. */
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // LinkedHashMap keeps the order of VIEW_MODELS, and a duplicate class would only overwrite
        // its own true entry. The 20 distinct classes give 20 keys, matching the 20 entries that
        // getHiltViewModelMap puts.
        Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
        for (Class<?> viewModel : VIEW_MODELS) {
            keys.put(viewModel, Boolean.TRUE);
        }
        return keys;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder is made for each fragment; it carries this activity component, so the
        // fragment component can reach the activity and app.
        return new Fragments.Builder(this);
    }

    /** The component of a Hilt fragment (FragmentComponentManager): the fragment bases inject no members. */
    public static final class Fragments implements dagger.hilt.android.components.FragmentComponent, FragmentComponent,
            GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, PasswordCheckEntryPoint {
        public final ActivityComponent activityComponent;
        public final Fragment fragment;

        public Fragments(ActivityComponent activityComponent, Fragment fragment) {
            this.activityComponent = activityComponent;
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, so a fragment's Hilt view models use the same
            // key set and a ViewModels builder bound to the same AppComponent as the activity's.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectAuthorizationFragment(AuthorizationFragment fragment) {
            // Each injection makes a new Analytics around the application context rather than the
            // activity, and Analytics keeps that context in a field.
            fragment.analytics = new Analytics(activityComponent.activity.getApplicationContext());
        }

        @Override
        public void injectMenuFragment(tv.evrodor.kartinatv.menu.fragment.MenuFragment fragment) {
            // The same rule applies here and in the share-invite fragment: a fresh Analytics per
            // fragment instance, on the application context.
            fragment.analytics = new Analytics(activityComponent.activity.getApplicationContext());
        }

        @Override
        public void injectMenuShareInviteFragment(tv.evrodor.kartinatv.menu.fragment.MenuShareInviteFragment fragment) {
            fragment.analytics = new Analytics(activityComponent.activity.getApplicationContext());
        }

        @Override
        public void injectDownloadsFragment(tv.torrovo.downloads.DownloadsFragment fragment) {
            // Both download fragments get whatever app.settings yields at injection time, cast to
            // SharedPreferences.
            fragment.preferences = (android.content.SharedPreferences) activityComponent.app.settings.get();
        }

        @Override
        public void injectDownloadsSeriesFragment(tv.torrovo.downloads.DownloadsSeriesFragment fragment) {
            fragment.preferences = (android.content.SharedPreferences) activityComponent.app.settings.get();
        }

        public static final class Builder implements FragmentComponentBuilder {
            public final ActivityComponent activityComponent;
            /**
             * Set through fragment(...) and null until then, which build rejects.
             */
            public Fragment fragment;

            public Builder(ActivityComponent activityComponent) {
                this.activityComponent = activityComponent;
            }

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
                }
                return new Fragments(activityComponent, fragment);
            }
        }
    }

    /** Builder of the retained component; AppComponent.retainedComponentBuilder returns one. */
    public static final class RetainedBuilder implements ActivityRetainedComponentBuilder {
        public final AppComponent app;
        public SavedStateHandleHolder holder;

        public RetainedBuilder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.holder = holder;
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // A builder whose savedStateHandleHolder was never called throws here instead of
            // producing a component with a null holder.
            if (holder == null) {
                throw new IllegalStateException(SavedStateHandleHolder.class.getCanonicalName() + " must be set");
            }
            return new Retained(app, holder);
        }
    }

    /** The component kept across configuration changes; it builds one activity component per activity. */
    public static final class Retained implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        public final AppComponent app;
        public final SavedStateHandleHolder holder;
        /**
         * Created together with the retained component, so it lives exactly as long as that
         * component and is the object getActivityRetainedLifecycle always returns.
         */
        public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        public Retained(AppComponent app, SavedStateHandleHolder holder) {
            this.app = app;
            this.holder = holder;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder is made per call. Activities recreated under the same retained
            // component therefore get fresh activity components that all point back at this one.
            return new Builder(this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    public static final class Builder implements ActivityComponentBuilder {
        public final Retained retained;
        public Activity activity;

        public Builder(Retained retained) {
            this.retained = retained;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityComponent build() {
            // Same guard as the other builders: calling build before activity(...) throws.
            if (activity == null) {
                throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponent(retained, activity);
        }
    }

    /**
     * The view model component: one per view model, holding its saved-state handle. Its map builds
     * the classes of VIEW_MODELS from AppComponent's singletons, through SwitchingProvider for the
     * cases it has and through Bindings for the others; none takes assisted arguments.
     */
    public static final class ViewModels implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        public final AppComponent app;
        public final SavedStateHandle savedStateHandle;

        public ViewModels(AppComponent app, SavedStateHandle savedStateHandle) {
            this.app = app;
            this.savedStateHandle = savedStateHandle;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // Every call makes a new map and new helper providers (variantApi, statsClient,
            // channels and the rest). Two maps never share these helpers, while the entries inside
            // one map do. Lambdas and provider objects delay construction, so a view model, and
            // any client its entry builds inline, is made only when Hilt calls get() on that
            // entry.
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            map.put(PlayerViewModel.class, new Bindings(this, 0));
            map.put(RadioViewModel.class, new Bindings(this, 1));
            map.put(SearchViewModel.class, new Bindings(this, 2));
            map.put(DashboardViewModel.class, new Bindings(this, 3));
            // InstanceFactory wraps a ready object as a provider and rejects null, so
            // SessionManager.sharedRouter must already be set when the map is built.
            // savedStateHandle is already known to be non-null from the Builder's check.
            dagger.internal.Provider handle = InstanceFactory.create(savedStateHandle);
            dagger.internal.Provider router = InstanceFactory.create(SessionManager.sharedRouter);
            // This one variantApi provider serves the Repository2, RequestViewModel,
            // MediatekaViewModel and IviDetailsViewModel entries of this map, and is also fed into
            // channels.
            ServiceFactory variantApi = new ServiceFactory(app.lifecycle, app.clock, 0);
            // statsClient is likewise shared: it goes into channels, startHolder and
            // IviDetailsViewModel's loader.
            ProviderSwitch statsClient = new ProviderSwitch(app.lifecycle, app.prefs, app.clock, 7);
            // channels takes Bindings 4 and 5 as its DAO providers. It is then reused by the
            // Repository2, ChannelSearchViewModel and ManageViewModel entries.
            ProviderSupplier channels = new ProviderSupplier(new Bindings(this, 4), new Bindings(this, 5), variantApi,
                    app.contentClient, statsClient, 5);
            map.put(Repository2.class, new SwitchingProvider(app.formatter, new ProviderHolder(0, variantApi), channels, 14));
            // ChannelSearchViewModel gets the saved-state handle and the same channels provider as
            // Repository2.
            map.put(ChannelSearchViewModel.class, new SwitchingProvider(app.formatter, handle, channels, 2));
            // The channel management model: the channel loader (SyncCoordinator) and the dispatchers.
            map.put(ManageViewModel.class, () -> new ManageViewModel((SyncCoordinator) channels.get(), (CacheStore) app.formatter.get()));
            // The my-list model: the content client (favourite channels and VOD items) and the dispatchers.
            map.put(MyListViewModel.class, () -> new MyListViewModel((ContentApiClient) app.contentClient.get(), (CacheStore) app.formatter.get()));
            // The downloads model: the download manager (its index), the Json of the stored offers and the dispatchers.
            map.put(DownloadListViewModel.class, () -> new DownloadListViewModel((androidx.media3.exoplayer.offline.DownloadManager) app.session.get(),
                    (kotlinx.serialization.json.Json) app.clock.get(), (CacheStore) app.formatter.get()));
            // One series' downloads: the same, with its saved state (the series' media id).
            map.put(MediaIdRequest.class, () -> new MediaIdRequest((androidx.media3.exoplayer.offline.DownloadManager) app.session.get(),
                    (kotlinx.serialization.json.Json) app.clock.get(), (CacheStore) app.formatter.get(), savedStateHandle));
            // Unlike the other SwitchingProvider entries, which begin with app.formatter, this one
            // passes the router first and the dispatchers last.
            map.put(RequestViewModel.class, new SwitchingProvider(router, new ProviderHolder(5, variantApi), app.formatter, 10));
            // The start.ru screens' clients: the catalog client (ServiceFactory kind 20 over the start.ru CatalogApiService).
            ServiceFactory startClient = new ServiceFactory(app.importer, app.clock, 20);
            // startHolder is one provider reused by the StartViewModel and DetailsViewModel
            // entries, so both are built over the same provider object.
            SwitchingProvider startHolder = new SwitchingProvider(app.contentClient, startClient, statsClient, 11);
            map.put(StartViewModel.class, new SwitchingProvider(app.formatter, handle, startHolder, 12));
            // The start details screen's model: the same start clients, its saved state (the item's url) and the dispatchers.
            map.put(DetailsViewModel.class, () -> new DetailsViewModel((DispatchHolder) startHolder.get(), savedStateHandle,
                    (CacheStore) app.formatter.get()));
            // The mediateka screen's model (SwitchingProvider kind 5) over its repository (kind 3): the
            // VariantApiCall, the content client and the catalogue client.
            SwitchingProvider mediatekaHolder = new SwitchingProvider(app.contentClient, startClient, variantApi, 3);
            map.put(MediatekaViewModel.class, new SwitchingProvider(app.formatter, handle, mediatekaHolder, 5));
            // The mediateka details screen's model: the same repository, its saved state (the item's url) and the dispatchers.
            map.put(VodInfoViewModel.class, () -> new VodInfoViewModel((DispatchHolder) mediatekaHolder.get(), savedStateHandle,
                    (CacheStore) app.formatter.get(), (PurchaseSinkImpl) app.repository.get()));
            // The IVI details screen's model: the IVI loader over the mobile catalogue client (ServiceFactory kind 9
            // over the MobileApiService), its saved state (the item's address), the dispatchers and the content
            // sources (SwitchingProvider kind 1; its "iviru" entry resolves a stream's address).
            ServiceFactory mobileClient = new ServiceFactory(app.exporter, app.clock, 9);
            // Its downloads model (ProviderFactory kind 1's ProductViewModel): the download store (AppComponent.coordinator),
            // the records' sink, the Json and the dispatchers.
            map.put(IviDetailsViewModel.class, () -> {
                // The loader is built inline on each get(), reading the mobile, content, stats and
                // queue providers afresh. repository and ads are assigned after construction, so
                // the constructor cannot use them, but both are set before the provider returns.
                IviDetailsViewModel details = new IviDetailsViewModel(new SeasonEpisodeLoader((MobileApiClient) mobileClient.get(),
                    (ContentApiClient) app.contentClient.get(), (ShotStatsClient) statsClient.get(), (Dispatcher2) app.queue.get()),
                    savedStateHandle, (CacheStore) app.formatter.get(), (java.util.Map) app.manager.get());
                details.repository = new ProductViewModel((ChannelStore) app.coordinator.get(), (PurchaseSink) app.repository.get(),
                        (kotlinx.serialization.json.Json) app.clock.get(), (CacheStore) app.formatter.get());
                details.ads = new tv.evrodor.kartinatv.ad.VodAdLoader((VariantApiCall) variantApi.get());
                return details;
            });
            // The IVI catalogue screen's model (shared with its category picker): the MobileApiService and the dispatchers.
            map.put(viewmodels.IviViewModel.class, () -> new viewmodels.IviViewModel((MobileApiService) app.exporter.get(),
                    (CacheStore) app.formatter.get()));
            // The sign-in (as SwitchingProvider kind 0): the LoginManager (AppComponent.pipeline) and the prefs.
            // The downloads model (ProviderFactory kind 1) is not given: its store needs the download cache,
            // which this graph does not build, and the sign-in never reads it.
            map.put(AuthViewModel.class, () -> new AuthViewModel((LoginManager) app.pipeline.get(), null,
                    (SharedPreferences) app.settings.get()));
            // The menu's credentials model (ServiceFactory kind 8): the shared router and the dispatchers.
            map.put(CredentialsViewModel.class, new ServiceFactory(router, app.formatter, 8));
            // The billing screen's model: the API service (billing health, store-kit) and the dispatchers.
            map.put(BillingViewModel.class, () -> new BillingViewModel((ApiService) app.lifecycle.get(), (CacheStore) app.formatter.get()));
            // The keys here match VIEW_MODELS one for one, so a new view model has to be added to
            // both.
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Collections.emptyMap is immutable and the same instance on every call.
            return Collections.emptyMap();
        }

        /**
         * The bindings of the view model component that SwitchingProvider has no case for: kinds 0-3
         * are view models, 4 and 5 the TV channel and EPG DAOs of the channel repository.
         */
        public static final class Bindings implements dagger.internal.Provider {
            public final ViewModels component;
            public final int kind;

            public Bindings(ViewModels component, int kind) {
                this.component = component;
                this.kind = kind;
            }

            @Override
            public Object get() {
                // Each get() builds a new object from the current AppComponent providers; nothing
                // is cached per Bindings instance.
                AppComponent app = component.app;
                switch (kind) {
                    case 0:
                        // Reads SessionManager.sharedRouter directly, not through the
                        // InstanceFactory wrapper, so it gets the router's value at the moment
                        // get() runs.
                        return new PlayerViewModel((AccountRepository) app.accounts.get(), SessionManager.sharedRouter,
                                (CacheStore) app.formatter.get(), component.savedStateHandle);
                    case 1:
                        // app.observer is the app's PlaylistRequest (SwitchingProvider case 9), shared with the player service.
                        return new RadioViewModel((PlaylistRequest) app.observer.get(), (CacheStore) app.formatter.get());
                    case 2:
                        // A new SearchRepository is built over the API service and Json for each
                        // SearchViewModel.
                        return new SearchViewModel(new SearchRepository((ApiService) app.lifecycle.get(), (Json) app.clock.get()),
                                (CacheStore) app.formatter.get());
                    case 3: {
                        // Builds its own variantApi and statsClient provider objects rather than
                        // using the map's, so the dashboard's clients come from providers separate
                        // from those of the other view models in the same map.
                        ServiceFactory variantApi = new ServiceFactory(app.lifecycle, app.clock, 0);
                        ProviderSwitch statsClient = new ProviderSwitch(app.lifecycle, app.prefs, app.clock, 7);
                        // SwitchingProvider kind 4 is resolved at once and cast to DispatchHolder,
                        // DashboardViewModel's first argument.
                        DispatchHolder holder = (DispatchHolder) new SwitchingProvider(app.contentClient, variantApi, statsClient, 4).get();
                        return new DashboardViewModel(holder, new Providers((VariantApiCall) variantApi.get()),
                                SessionManager.sharedRouter, (CacheStore) app.formatter.get());
                    }
                    case 4:
                        // Both DAOs come from the AppDatabase that app.dataStore yields, read
                        // afresh on each get().
                        return ((AppDatabase) app.dataStore.get()).tvChannelDao();
                    case 5:
                        return ((AppDatabase) app.dataStore.get()).epgItemDao();
                    default:
                        // Only kinds 0 to 5 exist; any other value fails on its first get(), with
                        // the kind as the message.
                        throw new IllegalStateException(String.valueOf(kind));
                }
            }
        }

        public static final class Builder implements ViewModelComponentBuilder {
            public final AppComponent app;
            public SavedStateHandle savedStateHandle;

            public Builder(AppComponent app) {
                this.app = app;
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                // The lifecycle is accepted and dropped; ViewModels is built from app and the
                // saved-state handle alone.
                return this;
            }

            @Override
            public ViewModelComponent build() {
                if (savedStateHandle == null) {
                    throw new IllegalStateException(SavedStateHandle.class.getCanonicalName() + " must be set");
                }
                return new ViewModels(app, savedStateHandle);
            }
        }
    }
}
