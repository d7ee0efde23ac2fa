package unnamed;

/**
 * Builds the whole provider graph once, in the constructor. Every field is final and set there.
 */
public final class AppComponent implements ApplicationInjector, EntryPoint, ComponentEntryPoint, BuilderEntryPoint, ProviderEntryPoint {
  /**
   * Set by its initializer, which runs before the constructor body.
   */
  public final AppComponent self = this;
  public final ProviderHolder context;
  public final Provider8 dataStore;
  public final Provider5 repository;
  public final Provider8 settings;
  public final Provider8 clock;
  public final Provider8 dispatcher;
  public final Provider8 logger;
  public final Provider8 prefs;
  public final Provider8 cache;
  public final Provider8 network;
  public final Provider8 executor;
  public final Provider8 config;
  public final Provider8 store;
  public final Provider8 tracker;
  public final Provider8 holder;
  public final Provider8 session;
  public final Provider8 scheduler;
  public final Provider8 parser;
  public final Dispatcher3 eventBus;
  public final Provider8 analytics;
  public final Provider8 sync;
  public final Provider8 mapper;
  public final Provider8 validator;
  public final Provider8 reporter;
  public final Provider8 controller;
  public final Provider8 formatter;
  public final Provider8 identity;
  public final Provider8 license;
  public final ServiceFactory resolver;
  public final Provider8 encoder;
  public final Provider8 decoder;
  public final ServiceFactory loader;
  public final Provider8 player;
  public final ServiceFactory renderer;
  public final Provider5 queue;
  public final Provider8 broadcaster;
  public final Provider8 manager;
  public final Provider8 coordinator;
  public final Provider8 notifier;
  public final Provider5 keyStore;
  public final Provider5 tokenStore;
  public final Provider5 sessionStore;
  public final Provider5 lifecycle;
  public final Provider8 counter;
  public final Provider8 timer;
  public final ProviderHolder buffer;
  public final FactoryProvider pipeline;
  public final Provider8 exporter;
  public final Provider8 importer;
  public final Provider8 uploader;
  public final Provider8 downloader;
  public final Provider8 indexer;
  public final Provider8 observer;
  public final Provider8 listener;

  /**
   * Fields are assigned strictly in dependency order. Reading a final field through this before it
   * is set yields null. So moving a line above a provider it passes along hands on null.
   */
  public AppComponent(AppContextModule applicationContextModule) {
    this.context = new ProviderHolder(1, applicationContextModule);
    this.dataStore = Value.of(new ProviderHolder(2, this.context));
    this.repository = new Provider5(this.dataStore, 5);
    this.settings = Value.of(new Provider5(this.context, 16));
    this.clock = Value.of(CoroutineRunner.CLOCK);
    this.dispatcher = Value.of(ZeroArgBase.DISPATCHER);
    this.logger = Value.of(LogProviders.LOGGER);
    this.prefs = Value.of(new ServiceFactory(this.context, this.settings, 21));
    this.cache = Value.of(new ServiceFactory(this.logger, this.prefs, 7));
    this.network = Value.of(new ProviderSwitch(this.context, this.dispatcher, this.cache, 5));
    this.executor = Value.of(ExecutorProviders.EXECUTOR);
    this.config = Value.of(new Provider5(this.executor, 14));
    this.store = Value.of(new Provider5(this.context, 15));
    this.tracker = Value.of(new Provider5(this.context, 13));
    this.holder = Value.of(new ServiceFactory(this.store, this.tracker, 12));
    this.session = Value.of(new ProviderGroup(this.context, this.network, this.config, this.holder, this.executor, this.tracker, 0));
    this.scheduler = Value.of(CoroutineRunner.SCHEDULER);
    this.parser = Value.of(WorkDbUtils.PARSER);
    MultiProvider sessionBundle = new MultiProvider(this.repository, this.settings, this.clock, this.session, this.scheduler, this.parser, 12);
    WrappedProvider wrappedBundle = new WrappedProvider(sessionBundle);
    this.eventBus = new Dispatcher3(wrappedBundle);
    Provider8 defaults = Value.of(DefaultProviders.INSTANCE);
    this.analytics = Value.of(new ProviderFactory(this.context, defaults, this.parser, this.scheduler, 0));
    this.sync = Value.of(new ProviderSwitch(this.network, this.config, this.holder, 4));
    this.mapper = Value.of(CompatUtils.INSTANCE);
    this.validator = Value.of(CoroutineScopeProvider.INSTANCE);
    this.reporter = Value.of(Objects2.INSTANCE);
    this.controller = Value.of(new ProviderGroup(this.context, this.sync, this.mapper, this.validator, this.settings, this.reporter, 1));
    this.formatter = Value.of(Clock2.INSTANCE);
    this.identity = Value.of(SnapHelpers.INSTANCE);
    this.license = Value.of(CoroutineLauncher.INSTANCE);
    Provider8 cacheSwitch = Value.of(new ProviderSwitch(this.cache, this.logger, this.prefs, 0));
    // resolver, loader and renderer are stored unwrapped, unlike most fields, which go through
    // Value.of.
    this.resolver = new ServiceFactory(cacheSwitch, this.settings, 23);
    this.encoder = Value.of(WorkDbUtils.ENCODER);
    this.decoder = Value.of(new Provider5(this.encoder, 10));
    Provider8 resolverSwitch = Value.of(new ProviderSwitch(this.dispatcher, this.resolver, this.decoder, 3));
    this.loader = new ServiceFactory(resolverSwitch, this.clock, 10);
    ServiceFactory settingsFactory = new ServiceFactory(this.settings, this.prefs, 18);
    ProviderHolder settingsHolder = new ProviderHolder(6, settingsFactory);
    this.player = Value.of(new SwitchingProvider(this.dispatcher, settingsHolder, this.decoder, 7));
    this.renderer = new ServiceFactory(this.player, this.clock, 19);
    this.queue = new Provider5(this.settings, 8);
    ProviderHolder queueHolder = new ProviderHolder(3, this.queue);
    this.broadcaster = Value.of(new SwitchingProvider(this.dispatcher, queueHolder, this.decoder, 6));
    ProviderSwitch queueSwitch = new ProviderSwitch(this.broadcaster, this.clock, this.queue, 2);
    this.manager = Value.of(new SwitchingProvider(this.loader, this.renderer, queueSwitch, 1, false));
    Provider8 storeDefaults = Value.of(StoreDefaults.INSTANCE);
    this.coordinator = Value.of(new SecureStorageProvider(this.context, this.identity, this.sync, this.session, this.license, this.manager, this.reporter, this.clock, storeDefaults, this.formatter, this.settings));
    this.notifier = Value.of(new Provider5(this.context, 0));
    // Local alias of this.dataStore. The three stores below share that one provider object.
    Provider8 dataStore = this.dataStore;
    this.keyStore = new Provider5(dataStore, 1);
    this.tokenStore = new Provider5(dataStore, 4);
    this.sessionStore = new Provider5(dataStore, 2);
    // Starts with no delegate so it can be passed to lifecycleSet before its target exists. The
    // delegate is filled in further down.
    this.lifecycle = new Provider5();
    this.counter = Value.of(new Provider5(this.dispatcher, 11));
    this.timer = Value.of(new Provider5(this.clock, 12));
    Provider8 counterTimer = Value.of(new ServiceFactory(this.counter, this.timer, 3));
    Provider8 clock = this.clock;
    Provider5 clockProvider = new Provider5(clock, 9);
    this.buffer = new ProviderHolder(4, clockProvider);
    // lifecycleSet holds lifecycle, pipeline holds lifecycleSet, and lifecycleTarget is built from
    // the pipeline. So lifecycle ends up depending on itself.
    ProviderSet lifecycleSet = new ProviderSet(this.lifecycle, counterTimer, this.buffer, this.encoder, clock, 0);
    this.pipeline = new FactoryProvider(this.keyStore, lifecycleSet, this.prefs, this.formatter);
    Provider8 pipelineSource = Value.of(ZeroArgBase.SOURCE);
    ProviderSwitch pipelineSwitch = new ProviderSwitch(this.pipeline, pipelineSource, this.clock, 1);
    Provider8 pipelineProvider = Value.of(new FactoryProvider(this.dispatcher, this.resolver, pipelineSwitch, this.decoder));
    Provider5 pendingLifecycle = this.lifecycle;
    // Built only after the pipeline that contains lifecycle. That is why the delegate cannot be
    // given at construction.
    Provider8 lifecycleTarget = Value.of(new ServiceFactory(pipelineProvider, this.timer, 2));
    // the lifecycle delegate may be set only once
    if (pendingLifecycle.delegate != null) {
      ProviderErrors.delegateAlreadySet();
      // If delegateAlreadySet returns normally, throw null raises a NullPointerException.
      throw null;
    }
    // This closes the loop through lifecycle. It must stay after lifecycleTarget is built.
    pendingLifecycle.delegate = lifecycleTarget;
    this.exporter = Value.of(new ServiceFactory(this.broadcaster, this.timer, 4));
    this.importer = Value.of(new ServiceFactory(this.player, this.timer, 6));
    this.uploader = Value.of(new ServiceFactory(this.counter, this.timer, 5));
    this.downloader = Value.of(new Provider5(this.settings, 17));
    // indexer and observer hold the same lifecycle instance, so they share the delegate set above.
    ServiceFactory indexerFactory = new ServiceFactory(this.lifecycle, this.clock, 17);
    this.indexer = Value.of(new ProviderLinker(indexerFactory, this.prefs, 2));
    Provider5 observerSource = new Provider5(this.dataStore, 3);
    Provider5 lifecycleRef = this.lifecycle;
    Provider8 clockRef = this.clock;
    ServiceFactory observerFactory = new ServiceFactory(lifecycleRef, clockRef, 13);
    ProviderSwitch observerSwitch = new ProviderSwitch(lifecycleRef, this.prefs, clockRef, 7);
    this.observer = Value.of(new SwitchingProvider(observerSource, observerFactory, observerSwitch, 9, false));
    this.listener = Value.of(new Provider5(this.context, 7));
  }
}
