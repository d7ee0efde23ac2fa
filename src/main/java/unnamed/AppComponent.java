/*
 * Builds the application's dependency graph once, in the constructor, and exposes it through the
 * entry-point interfaces it implements. Each field is a Provider assembled from providers assigned
 * above it. Most are wrapped with DoubleCheck.provider, which creates the value on the first get()
 * and returns that same value afterward. The same provider classes are reused many times with
 * different trailing int arguments. One placeholder, lifecycle, is created empty and filled in
 * later to close a dependency cycle, and retainedComponentBuilder hands the finished component to
 * activity-retained builders.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class AppComponent implements ApplicationInjector, EntryPoint, ComponentEntryPoint, BuilderEntryPoint, ProviderEntryPoint {
  /**
   * Refers to the component itself; it is assigned by field initialization before the constructor
   * body runs.
   */
  public final AppComponent self = this;
  public final ProviderHolder context;
  public final Provider dataStore;
  public final Provider5 repository;
  public final Provider settings;
  public final Provider clock;
  public final Provider dispatcher;
  public final Provider logger;
  public final Provider prefs;
  public final Provider cache;
  public final Provider network;
  public final Provider executor;
  public final Provider config;
  public final Provider store;
  public final Provider tracker;
  public final Provider holder;
  public final Provider session;
  public final Provider scheduler;
  public final Provider parser;
  public final Factory eventBus;
  public final Provider analytics;
  public final Provider sync;
  public final Provider mapper;
  public final Provider validator;
  public final Provider reporter;
  public final Provider controller;
  public final Provider formatter;
  public final Provider identity;
  public final Provider license;
  public final ServiceFactory resolver;
  public final Provider encoder;
  public final Provider decoder;
  public final ServiceFactory loader;
  public final Provider player;
  public final ServiceFactory renderer;
  public final Provider5 queue;
  public final Provider broadcaster;
  public final Provider manager;
  public final Provider coordinator;
  public final Provider notifier;
  public final Provider5 keyStore;
  public final Provider5 tokenStore;
  public final Provider5 sessionStore;
  public final Provider5 lifecycle;
  public final Provider counter;
  public final Provider timer;
  public final ProviderHolder buffer;
  public final FactoryProvider pipeline;
  public final Provider exporter;
  public final Provider importer;
  public final Provider uploader;
  public final Provider downloader;
  public final Provider indexer;
  public final Provider observer;
  public final Provider listener;
  /** The app's one AccountRepository (ProviderHolder kind 7). */
  public final Provider accounts;
  /** The TV API client of the channel and VOD repositories (ProviderGroup kind 2). */
  public final Provider contentClient;

  /**
   * Assignment order matters here. Each statement reads only fields or locals set above it, and
   * Java rejects reading a blank final field through this before it is assigned, so a line cannot
   * be moved above its inputs.
   */
  public AppComponent(ApplicationContextModule applicationContextModule) {
    // Root of the graph: the application context module wrapped as a provider, which many bindings
    // below take directly or through others.
    this.context = new ProviderHolder(1, applicationContextModule);
    this.dataStore = DoubleCheck.provider(new ProviderHolder(2, this.context));
    // Not wrapped in DoubleCheck, so this component adds no caching for it. The same holds for
    // context, keyStore, tokenStore, sessionStore, queue, resolver, loader, renderer, buffer and
    // pipeline.
    this.repository = new Provider5(this.dataStore, 5);
    this.settings = DoubleCheck.provider(new Provider5(this.context, 16));
    // Constant providers from ModuleProviders and similar holders are wrapped as well, so each
    // yields a single shared value within this component.
    this.clock = DoubleCheck.provider(ModuleProviders.JSON);
    this.dispatcher = DoubleCheck.provider(ModuleProviders.HTTP_CLIENT);
    this.logger = DoubleCheck.provider(LogProviders.LOGGER);
    this.prefs = DoubleCheck.provider(new ServiceFactory(this.context, this.settings, 21));
    this.cache = DoubleCheck.provider(new ServiceFactory(this.logger, this.prefs, 7));
    this.network = DoubleCheck.provider(new ProviderSwitch(this.context, this.dispatcher, this.cache, 5));
    this.executor = DoubleCheck.provider(ExecutorProviders.EXECUTOR);
    this.config = DoubleCheck.provider(new Provider5(this.executor, 14));
    this.store = DoubleCheck.provider(new Provider5(this.context, 15));
    this.tracker = DoubleCheck.provider(new Provider5(this.context, 13));
    this.holder = DoubleCheck.provider(new ServiceFactory(this.store, this.tracker, 12));
    this.session = DoubleCheck.provider(new ProviderGroup(this.context, this.network, this.config, this.holder, this.executor, this.tracker, 0));
    this.scheduler = DoubleCheck.provider(ModuleProviders.PURCHASE_QUERY);
    this.parser = DoubleCheck.provider(ModuleProviders.IO_DISPATCHER);
    // The six providers are bundled into one MultiProvider and wrapped. InstanceFactory then
    // returns that same wrapped object on every get().
    MultiProvider sessionBundle = new MultiProvider(this.repository, this.settings, this.clock, this.session, this.scheduler, this.parser, 12);
    WrappedProvider wrappedBundle = new WrappedProvider(sessionBundle);
    this.eventBus = InstanceFactory.create(wrappedBundle);
    // Memoized local that is reachable only through analytics.
    Provider defaults = DoubleCheck.provider(DefaultProviders.INSTANCE);
    this.analytics = DoubleCheck.provider(new ProviderFactory(this.context, defaults, this.parser, this.scheduler, 0));
    this.sync = DoubleCheck.provider(new ProviderSwitch(this.network, this.config, this.holder, 4));
    this.mapper = DoubleCheck.provider(ModuleProviders.MAPPER);
    this.validator = DoubleCheck.provider(ModuleProviders.VALIDATOR);
    this.reporter = DoubleCheck.provider(ModuleProviders.TASK_EXECUTOR);
    this.controller = DoubleCheck.provider(new ProviderGroup(this.context, this.sync, this.mapper, this.validator, this.settings, this.reporter, 1));
    this.formatter = DoubleCheck.provider(ModuleProviders.CACHE_STORE);
    this.identity = DoubleCheck.provider(ModuleProviders.KEYS);
    this.license = DoubleCheck.provider(ModuleProviders.CIPHER);
    // cacheSwitch, and resolverSwitch below, are memoized locals that only the providers built
    // from them share.
    Provider cacheSwitch = DoubleCheck.provider(new ProviderSwitch(this.cache, this.logger, this.prefs, 0));
    this.resolver = new ServiceFactory(cacheSwitch, this.settings, 23);
    this.encoder = DoubleCheck.provider(ModuleProviders.COOKIE_MANAGER);
    this.decoder = DoubleCheck.provider(new Provider5(this.encoder, 10));
    Provider resolverSwitch = DoubleCheck.provider(new ProviderSwitch(this.dispatcher, this.resolver, this.decoder, 3));
    this.loader = new ServiceFactory(resolverSwitch, this.clock, 10);
    ServiceFactory settingsFactory = new ServiceFactory(this.settings, this.prefs, 18);
    ProviderHolder settingsHolder = new ProviderHolder(6, settingsFactory);
    this.player = DoubleCheck.provider(new SwitchingProvider(this.dispatcher, settingsHolder, this.decoder, 7));
    this.renderer = new ServiceFactory(this.player, this.clock, 19);
    this.queue = new Provider5(this.settings, 8);
    ProviderHolder queueHolder = new ProviderHolder(3, this.queue);
    this.broadcaster = DoubleCheck.provider(new SwitchingProvider(this.dispatcher, queueHolder, this.decoder, 6));
    ProviderSwitch queueSwitch = new ProviderSwitch(this.broadcaster, this.clock, this.queue, 2);
    // manager combines loader and renderer with a queue path built from broadcaster, clock and
    // queue; this SwitchingProvider call also passes false.
    this.manager = DoubleCheck.provider(new SwitchingProvider(this.loader, this.renderer, queueSwitch, 1, false));
    Provider storeDefaults = DoubleCheck.provider(StoreDefaults.INSTANCE);
    // Widest fan-in in the graph: eleven inputs, including manager, session and sync, so all of
    // their chains must already be built.
    this.coordinator = DoubleCheck.provider(new SecureStorageProvider(this.context, this.identity, this.sync, this.session, this.license, this.manager, this.reporter, this.clock, storeDefaults, this.formatter, this.settings));
    this.notifier = DoubleCheck.provider(new Provider5(this.context, 0));
    // Local alias for the three store providers below, each of which wraps dataStore with a
    // different trailing int.
    Provider dataStore = this.dataStore;
    this.keyStore = new Provider5(dataStore, 1);
    this.tokenStore = new Provider5(dataStore, 4);
    this.sessionStore = new Provider5(dataStore, 2);
    // Placeholder created with no delegate. Its target, lifecycleTarget, depends on
    // pipelineProvider, then pipelineSwitch, then pipeline, then lifecycleSet, and lifecycleSet
    // already holds this placeholder, so the cycle is closed by assigning the delegate afterward.
    this.lifecycle = new Provider5();
    this.counter = DoubleCheck.provider(new Provider5(this.dispatcher, 11));
    this.timer = DoubleCheck.provider(new Provider5(this.clock, 12));
    Provider counterTimer = DoubleCheck.provider(new ServiceFactory(this.counter, this.timer, 3));
    Provider clock = this.clock;
    Provider5 clockProvider = new Provider5(clock, 9);
    this.buffer = new ProviderHolder(4, clockProvider);
    ProviderSet lifecycleSet = new ProviderSet(this.lifecycle, counterTimer, this.buffer, this.encoder, clock, 0);
    this.pipeline = new FactoryProvider(this.keyStore, lifecycleSet, this.prefs, this.formatter);
    Provider pipelineSource = DoubleCheck.provider(ModuleProviders.PIPELINE_SOURCE);
    ProviderSwitch pipelineSwitch = new ProviderSwitch(this.pipeline, pipelineSource, this.clock, 1);
    Provider pipelineProvider = DoubleCheck.provider(new FactoryProvider(this.dispatcher, this.resolver, pipelineSwitch, this.decoder, 1));
    Provider5 pendingLifecycle = this.lifecycle;
    // Can only be built after pipelineProvider, whose chain reaches lifecycle through pipeline and
    // lifecycleSet; this is the cycle the placeholder resolves.
    Provider lifecycleTarget = DoubleCheck.provider(new ServiceFactory(pipelineProvider, this.timer, 2));
    // the lifecycle delegate may be set only once
    if (pendingLifecycle.delegate != null) {
      ProviderErrors.delegateAlreadySet();
      throw null;
    }
    // From here lifecycle delegates to lifecycleTarget. Every provider built above that holds
    // lifecycle shares this same Provider5 object.
    pendingLifecycle.delegate = lifecycleTarget;
    this.exporter = DoubleCheck.provider(new ServiceFactory(this.broadcaster, this.timer, 4));
    this.importer = DoubleCheck.provider(new ServiceFactory(this.player, this.timer, 6));
    this.uploader = DoubleCheck.provider(new ServiceFactory(this.counter, this.timer, 5));
    this.downloader = DoubleCheck.provider(new Provider5(this.settings, 17));
    ServiceFactory indexerFactory = new ServiceFactory(this.lifecycle, this.clock, 17);
    this.indexer = DoubleCheck.provider(new ProviderLinker(indexerFactory, this.prefs, 2));
    Provider5 observerSource = new Provider5(this.dataStore, 3);
    Provider5 lifecycleRef = this.lifecycle;
    Provider clockRef = this.clock;
    ServiceFactory observerFactory = new ServiceFactory(lifecycleRef, clockRef, 13);
    ProviderSwitch observerSwitch = new ProviderSwitch(lifecycleRef, this.prefs, clockRef, 7);
    // observer draws on dataStore through a new Provider5, and on lifecycle, prefs and clock
    // through two intermediate providers.
    this.observer = DoubleCheck.provider(new SwitchingProvider(observerSource, observerFactory, observerSwitch, 9, false));
    this.listener = DoubleCheck.provider(new Provider5(this.context, 7));
    // Receives the whole component rather than individual providers.
    this.accounts = DoubleCheck.provider(new ProviderHolder(7, this));
    this.contentClient = DoubleCheck.provider(new ProviderGroup(this.lifecycle, this.exporter, this.importer, this.uploader, this.prefs, this.clock, 2));
    // The share repository is one for the app's graph: a new graph (a new app) starts with its own.
    SessionManager.sharedRouter = new DashboardRouter();
  }

  /**
   * Each call creates a new builder bound to this component; the component is passed by reference,
   * not copied.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityComponent.RetainedBuilder(this);
  }
}
