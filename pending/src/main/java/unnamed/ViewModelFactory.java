/*
 * ViewModel factory whose kind selects one of three ways to create a view model, with delegate
 * holding the input that way needs. Kind 0 builds a ViewModelCreator from the activity's app
 * component. Kind 1 follows the Hilt pattern: it wires a graph of providers from an AppComponent,
 * keys them by class name, and chooses between a plain provider and an assisted factory with a
 * creation callback. Any other kind searches an Initializer2 array for a matching model class.
 * Kind 1 also registers a Closeable on the new view model so that its registry is closed along
 * with the view model's closeables.
 */
package unnamed;

import java.io.Closeable;
import java.util.Arrays;
import com.google.common.collect.ImmutableMap;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.EntryPoints;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Object delegate;
    public final int kind;

    /**
     * delegate must be of the type its kind casts to: LocaleAwareActivity for 0, TaggedHolder for
     * 1 and Initializer2[] otherwise. A mismatch fails with ClassCastException only when create
     * runs.
     */
    public ViewModelFactory(int i, Object delegate) {
        this.kind = i;
        this.delegate = delegate;
    }

    @Override // unnamed.ViewModelFactory2
    public final CloseableViewModel create(Class cls, hr2 creationExtras) {
        CloseableViewModel viewModel;
        switch (this.kind) {
            case 0:
                EmptyEvent emptyEvent = new EmptyEvent(creationExtras);
                LocaleAwareActivity baseActivity = (LocaleAwareActivity) this.delegate;
                // The result of re3.l for the activity and q6.class is cast to AppComponent, and
                // its self field supplies the component.
                AppComponent app = ((AppComponent) (q6) re3.l(baseActivity, q6.class)).self;
                return new ViewModelCreator(new ContextModule(app), emptyEvent);
            case 1:
                ViewModelRegistry registry = new ViewModelRegistry();
                TaggedHolder taggedHolder = (TaggedHolder) this.delegate;
                // One SavedStateHandle is built from the creation extras, and every provider below
                // that takes chainAppender shares it.
                SavedStateHandle extras = SavedStateHandles.createHandle(creationExtras);
                AppComponent appComponent = (AppComponent) taggedHolder.payload;
                ViewModelFactories viewModelFactories = new ViewModelFactories();
                yd provider = appComponent.baseProvider;
                // Intermediate providers such as taskGroup, settingsSet, configBuilder, holder and
                // activeUser are reused across several entries, and the whole graph is rebuilt on
                // every create call rather than once per factory.
                ServiceFactory keyFactory = new ServiceFactory(provider, appComponent.clock, 0);
                ProviderGroup taskGroup = new ProviderGroup(provider, appComponent.exporter, appComponent.importer, appComponent.uploader, appComponent.downloader, appComponent.clock, 2);
                ProviderSwitch settingsSet = new ProviderSwitch(provider, appComponent.prefs, appComponent.clock, 7);
                x3 store = new x3(appComponent.keyStore, appComponent.keyStore, appComponent.tokenStore, appComponent.sessionStore, keyFactory, taskGroup, settingsSet);
                ChainAppender chainAppender = new ChainAppender(extras);
                db3 settings = appComponent.indexer;
                db3 index = appComponent.formatter;
                viewModelFactories.storeProvider = new FactoryProvider(store, settings, index, chainAppender);
                db3 auth = appComponent.coordinator;
                yd user = appComponent.repository;
                db3 client = appComponent.identity;
                ProviderFactory configBuilder = new ProviderFactory(auth, user, appComponent.clock, client, 1);
                FactoryProvider content = appComponent.pipeline;
                db3 parser = appComponent.settings;
                viewModelFactories.contentProvider = new SwitchingProvider(content, configBuilder, parser, 0);
                viewModelFactories.configProvider = new ProviderSupplier(configBuilder, user, client, index, chainAppender);
                viewModelFactories.configDetailProvider = new FactoryProvider(configBuilder, user, client, index, 3);
                ServiceFactory sessionStorage = new ServiceFactory(provider, appComponent.clock, 22);
                ProviderSupplier cloud = new ProviderSupplier(appComponent.tokenStore, appComponent.sessionStore, sessionStorage, taskGroup, settingsSet, 5);
                viewModelFactories.cloudProvider = new SwitchingProvider(cloud, index, chainAppender, 2, (byte) 0);
                yd coordinator = appComponent.queue;
                ServiceFactory activeUser = new ServiceFactory(taskGroup, coordinator, 15);
                viewModelFactories.activeUserProvider = new ProviderBinder(activeUser, store, index, 0);
                ServiceFactory key = new ServiceFactory(provider, appComponent.clock, 11);
                ServiceFactory tag = new ServiceFactory(appComponent.importer, appComponent.clock, 20);
                SwitchingProvider transform = new SwitchingProvider(key, taskGroup, tag, 3, (byte) 0);
                viewModelFactories.transformProvider = new FactoryProvider(transform, store, settings, index, 4);
                viewModelFactories.settingsProvider = new ServiceFactory(settings, index, 8);
                ServiceFactory uri = new ServiceFactory(appComponent.exporter, appComponent.clock, 9);
                FactoryProvider subscription = new FactoryProvider(uri, taskGroup, settingsSet, coordinator, 5);
                ServiceFactory token = new ServiceFactory(provider, appComponent.clock, 1);
                ProviderHolder holder = new ProviderHolder(0, token);
                viewModelFactories.subscriptionProvider = new ProviderSupplier(subscription, configBuilder, holder, index, chainAppender, 2);
                SwitchingProvider clientSwitch = new SwitchingProvider(key, taskGroup, settingsSet, 4, '\0');
                viewModelFactories.clientProvider = new ProviderSupplier(clientSwitch, configBuilder, holder, index, chainAppender, 3);
                viewModelFactories.clientDetailProvider = new SwitchingProvider(clientSwitch, chainAppender, index, 5, 0);
                viewModelFactories.parserProvider = new ProviderLinker(chainAppender, parser, 0);
                ProviderHolder remote = appComponent.tracker;
                ProviderSwitch cached = new ProviderSwitch(provider, remote, appComponent.clock, 6);
                db3 repository = appComponent.notifier;
                SwitchingProvider repo = new SwitchingProvider(cached, repository, index, 8, '\0');
                viewModelFactories.repositoryProvider = new ProviderLinker(repo, index, 1);
                db3 factory = appComponent.observer;
                viewModelFactories.factoryProvider = new ServiceFactory(factory, index, 14);
                viewModelFactories.activeUserDetailProvider = new ProviderBinder(activeUser, store, index, 1);
                ServiceFactory inMemoryStorage = new ServiceFactory(provider, appComponent.clock, 16);
                ProviderHolder tokenStore = new ProviderHolder(5, inMemoryStorage);
                viewModelFactories.tokenProvider = new SwitchingProvider(tokenStore, settings, index, 10, '\0');
                SwitchingProvider sync = new SwitchingProvider(tag, taskGroup, settingsSet, 11, '\0');
                viewModelFactories.syncProvider = new ProviderSupplier(sync, configBuilder, holder, index, chainAppender, 4);
                viewModelFactories.syncDetailProvider = new SwitchingProvider(sync, chainAppender, index, 12, 0);
                viewModelFactories.cloudUserProvider = new SwitchingProvider(cloud, activeUser, index, 13, 0);
                viewModelFactories.cloudHolderProvider = new SwitchingProvider(cloud, holder, index, 14, 0);
                // EntryPoints.get casts the component to the entry point, so resolved is the same
                // ViewModelFactories object filled in above.
                ViewModelFactories resolved = (ViewModelFactories) (ViewModelEntryPoint) EntryPoints.get(viewModelFactories, ViewModelEntryPoint.class);
                resolved.getClass();
                // The map below holds exactly 20 entries, matching the expected size. buildOrThrow
                // throws IllegalArgumentException on a duplicate key, so each key must stay
                // unique.
                Checks.checkNonNegative(20, "expectedSize");
                ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(20);
                // Keys are matched against cls.getName(), so a class whose name is not among them
                // gets no provider.
                mapBuilder.put("s4", resolved.storeProvider);
                mapBuilder.put("vj", resolved.contentProvider);
                mapBuilder.put("ar0", resolved.configProvider);
                mapBuilder.put("jr0", resolved.configDetailProvider);
                mapBuilder.put("hx0", resolved.cloudProvider);
                mapBuilder.put("g31", resolved.activeUserProvider);
                mapBuilder.put("nk1", resolved.transformProvider);
                mapBuilder.put("or1", resolved.settingsProvider);
                mapBuilder.put("jt1", resolved.subscriptionProvider);
                mapBuilder.put("vj2", resolved.clientProvider);
                mapBuilder.put("cm2", resolved.clientDetailProvider);
                mapBuilder.put("d43", resolved.parserProvider);
                mapBuilder.put("oa3", resolved.repositoryProvider);
                mapBuilder.put("ee3", resolved.factoryProvider);
                mapBuilder.put("yp3", resolved.activeUserDetailProvider);
                mapBuilder.put("bv3", resolved.tokenProvider);
                mapBuilder.put("n34", resolved.syncProvider);
                mapBuilder.put("r64", resolved.syncDetailProvider);
                mapBuilder.put("ge4", resolved.cloudUserProvider);
                mapBuilder.put("kf4", resolved.cloudHolderProvider);
                // modelProvider is null when the class name has no entry.
                ModelProvider modelProvider = (ModelProvider) mapBuilder.buildOrThrow().get(cls.getName());
                CreationExtras.Key outcomeFactory = HiltViewModelFactory.CREATION_CALLBACK_KEY;
                // The creation callback is read from the extras under Hilt's CREATION_CALLBACK_KEY
                // and may be null.
                Function1 suspendFunction = (Function1) creationExtras.a.get(outcomeFactory);
                ((ViewModelEntryPoint) EntryPoints.get(viewModelFactories, ViewModelEntryPoint.class)).getClass();
                // Outcomes: no assisted factory with a callback gives null; no assisted factory
                // and no map entry gives null; a map entry alone uses provider.get(); an assisted
                // factory plus a map entry throws AssertionError; an assisted factory without a
                // callback gives null; an assisted factory with a callback applies the callback to
                // the factory.
                Object assistedFactory = AssistedFactories.byClass.get(cls);
                if (assistedFactory == null) {
                    if (suspendFunction != null) {
                        yl.f(cls.getName(), " does not have an assisted factory specified in @HiltViewModel.", "Found creation callback but class ");
                        return null;
                    }
                    if (modelProvider == null) {
                        yl.f(cls.getName(), " to be available in the multi-binding of @HiltViewModelMap but none was found.", "Expected the @HiltViewModel-annotated class ");
                        return null;
                    }
                    viewModel = (CloseableViewModel) modelProvider.get();
                } else {
                    if (modelProvider != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (suspendFunction == null) {
                        yl.f(cls.getName(), " using @AssistedInject but no creation callback was provided in CreationExtras.", "Found @HiltViewModel-annotated class ");
                        return null;
                    }
                    viewModel = (CloseableViewModel) suspendFunction.b(assistedFactory);
                }
                // The registry's close method becomes a Closeable tied to the view model's
                // lifetime.
                Closeable closeable = registry::close;
                viewModel.getClass();
                CloseableMap closeableMap = viewModel.closeables;
                // If the view model's closeables were already cleared, nothing would close a newly
                // added resource later, so it is closed at once instead.
                if (closeableMap.cleared) {
                    CloseableMap.closeResource(closeable);
                } else {
                    // Adding under the map's lock keeps this addition from interleaving with other
                    // threads that use the same lock.
                    synchronized (closeableMap.lock) {
                        closeableMap.closeables.add(closeable);
                    }
                }
                return viewModel;
            default:
                CloseableViewModel closeableViewModel = null;
                KClass classKey = Reflection.getOrCreateKotlinClass(cls);
                Initializer2[] initializers = (Initializer2[]) this.delegate;
                // The first initializer whose modelClass equals the KClass of cls wins, so later
                // entries for the same class are never used.
                Initializer2[] copies = Arrays.copyOf(initializers, initializers.length);
                int length = copies.length;
                Initializer2 match = null;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    Initializer2 candidate = copies[i];
                    if (candidate.modelClass.equals(classKey)) {
                        match = candidate;
                        break;
                    }
                    i++;
                }
                if (match != null) {
                    // The matching initializer's function receives the creation extras, and its
                    // result may be null.
                    closeableViewModel = (CloseableViewModel) match.initializer.b(creationExtras);
                }
                // A missing match and a null result both reach yl.e before returning.
                if (closeableViewModel == null) {
                    yl.e(fs0.n("No initializer set for given class ", classKey.b()));
                }
                return closeableViewModel;
        }
    }
}
