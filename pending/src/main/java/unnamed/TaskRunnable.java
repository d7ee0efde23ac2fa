/*
 * Runnable that picks one of three jobs for its TaskOwner from kind. Kind 0 starts the owner. Kind
 * 1 registers a status listener on the component's client manager, adding the default listener
 * once and creating one pending registration task under double-checked locks. Any other kind
 * builds a status request from the owner's token, version and id and sends it, or looks the token
 * up directly when the feature config is off. The response goes back to the owner through a
 * ResultCallback.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 starts the owner, 1 registers listeners, and any other value
     * sends a status request.
     */
    public final int kind;
    public final TaskOwner owner;

    public TaskRunnable(TaskOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        TaskOwner owner = this.owner;
        switch (kind) {
            case 0:
                owner.start();
                return;
            case 1:
                {
                    ClientManager manager = owner.component.clientManager;
                    boolean forced = owner.forced;
                    DefaultListener defaultListener = DefaultListener.INSTANCE;
                    StatusListener listener = (StatusListener) manager.listenerRef.get();
                    // Without a stored listener only a forced run continues; otherwise nothing is
                    // registered.
                    if (listener == null && !forced) {
                        NoOp noOp = NoOp.INSTANCE;
                    } else {
                        // Flag 0x40 marks the default listener as registered
                        if ((manager.flags & 0x40) == 0) {
                            CopyOnWriteArrayList listeners = manager.listeners;
                            // The flag is checked again under the listeners lock, so runs that
                            // race past the first check still add the default listener only once.
                            synchronized (listeners) {
                                int flags = manager.flags;
                                if ((flags & 0x40) == 0) {
                                    listeners.add(defaultListener);
                                    manager.flags = flags | 0x40;
                                }
                            }
                        }
                        // Same double check for pendingTask under manager.lock: while pendingTask
                        // is set, no second registration task is created.
                        if (manager.pendingTask == null) {
                            Object lock;
                            lock = manager.lock;
                            synchronized (lock) {
                                if (manager.pendingTask == null) {
                                    // A missing listener is allowed here only on a forced run, and
                                    // the fallback listener takes its place.
                                    if (listener == null) {
                                        listener = FallbackListeners.DEFAULT;
                                    }
                                    Context context = manager.context;
                                    ListenableTask task;
                                    // When the context is not ready, an empty callable is
                                    // submitted first and RegisterCallback is chained after it.
                                    // Both use executors from the manager's provider.
                                    if (!TaskUtils.isReady(context)) {
                                        EmptyRunnable empty = EmptyRunnable.INSTANCE;
                                        LazyProvider executors = manager.executorProvider;
                                        Executor executor = (Executor) executors.get();
                                        task = FutureChains.then(
                                                TaskUtils.submit(context, Executors.callable(empty, null), executor),
                                                new RegisterCallback(manager, listener), (Executor) executors.get());
                                        manager.pendingTask = task;
                                    } else {
                                        // When ready, RegisterTask goes straight through the API
                                        // client.
                                        task = ((ApiClient) manager.clientProvider.get())
                                                .execute(new RegisterTask(manager, listener));
                                        manager.pendingTask = task;
                                    }
                                    // TaskCleanup with index 9 is attached to whichever task was
                                    // created and runs on the manager's executor once the task
                                    // completes.
                                    task.addListener(new TaskCleanup(9, task), (Executor) manager.executorProvider.get());
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    TokenSnapshot snapshot = owner.snapshot();
                    String token = (String) snapshot.token;
                    ComponentHolder component = owner.component;
                    LazyProvider apiProvider = component.apiProvider;
                    FeatureConfig config = component.settings.current();
                    boolean includeId = config.includeId;
                    PendingResult result;
                    // With the feature enabled, a request goes out when there is a token or
                    // includeId is set; with neither, run returns without a call.
                    if (config.enabled) {
                        if ((token == null || token.isEmpty()) && !includeId) {
                            NoOp noOp = NoOp.INSTANCE;
                            return;
                        }
                        MessageBuilder requestBuilder = StatusRequest.newBuilder();
                        // Major and minor from the snapshot's version pair go into a VersionInfo
                        // that is attached to every request.
                        VersionPair version = (VersionPair) snapshot.version;
                        int major = version.first;
                        MessageBuilder versionBuilder = VersionInfo.newBuilder();
                        versionBuilder.copyOnWrite();
                        ((VersionInfo) versionBuilder.instance).setMajor(major);
                        int minor = version.second;
                        versionBuilder.copyOnWrite();
                        ((VersionInfo) versionBuilder.instance).setMinor(minor);
                        VersionInfo versionInfo = (VersionInfo) versionBuilder.build();
                        requestBuilder.copyOnWrite();
                        ((StatusRequest) requestBuilder.instance).setVersion(versionInfo);
                        // The token field is set only for a non-empty token, so an id-only request
                        // carries no token.
                        if (token != null && !token.isEmpty()) {
                            requestBuilder.copyOnWrite();
                            ((StatusRequest) requestBuilder.instance).setToken(token);
                        }
                        if (includeId) {
                            String id = owner.id;
                            requestBuilder.copyOnWrite();
                            ((StatusRequest) requestBuilder.instance).setId(id);
                        }
                        ApiClient client = (ApiClient) apiProvider.get();
                        StatusRequest request = (StatusRequest) requestBuilder.build();
                        RemoteApi api = client.api;
                        CallBuilder call = CallBuilder.create();
                        // The call is marked with the STATUS feature and autoResolveMissing off.
                        // Its result passes through FallbackContinuation on the direct executor
                        // before being wrapped.
                        call.body = new CallBody(25, request);
                        call.features = new ApiFeature[]{ApiFeatures.STATUS};
                        call.autoResolveMissing = false;
                        result = ApiClient.wrap(api.call(0, call.build())
                                .continueWith(DirectExecutor.INSTANCE, new FallbackContinuation(api, request, 4, false)));
                    } else {
                        // With the feature disabled, only a plain token lookup is possible, so an
                        // empty or null token ends the run.
                        if (token == null || token.isEmpty()) {
                            NoOp noOp = NoOp.INSTANCE;
                            return;
                        }
                        ApiClient client = (ApiClient) apiProvider.get();
                        result = ApiClient.wrap(client.api.lookup(token));
                    }
                    // The result is read as a StatusResponse and handed to a ResultCallback for
                    // the owner on the component's callback executor.
                    ResultCallback callback = new ResultCallback(0, owner);
                    ExecutorSource executorSource = component.callbackExecutor();
                    int versionCode = LibraryVersion.CODE;
                    ResultListener resultListener = new ResultListener(result, StatusResponse.class, callback);
                    result.addListener(resultListener, ExecutorUtils.forCallback(executorSource, resultListener));
                    return;
                }
        }
    }
}
