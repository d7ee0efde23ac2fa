/*
 * Hosts the app's media session as a media3 MediaSessionService and builds its own dependency
 * component on demand. onCreate first injects a cache, a player controller and a playlist
 * repository from the application component. It then builds a MediaSession over the controller's
 * player, installs a notification provider and a listener, and starts loading the playlist in a
 * scope owned by the service. onStartCommand can also load one radio channel by id and play it.
 * onDestroy cancels that scope, releases the player and clears the listener before the superclass
 * runs, and the player and repository getters throw if they are read before injection.
 */
package tv.evrodor.kartinatv.main.service;

import android.content.Intent;

import androidx.media3.session.MediaSessionService;

import unnamed.AppComponent;
import unnamed.ApplicationComponentManager;
import unnamed.ButtonText;
import unnamed.CacheStore;
import unnamed.ComponentManager2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.DispatchAdapter;
import unnamed.ErrorReporter;
import unnamed.MediaPlayerController;
import unnamed.MediaSessionRef;
import unnamed.NotificationHelper2;
import unnamed.PlayerServiceInjector;
import unnamed.PlaylistRequest;
import unnamed.RadioChannelController;
import unnamed.SessionCallbackImpl;
import unnamed.DispatchFunctionReference;
import kotlinx.coroutines.SupervisorKt;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerService extends MediaSessionService implements GeneratedComponentManager {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Guards only the double-checked creation of componentManager in generatedComponent.
     */
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Volatile so that a manager created under the lock is seen fully built by threads that skip
     * the lock on the first null check.
     */
    public volatile ComponentManager2 componentManager;
    /**
     * Built on first getValue, which reads mediaCache.io at that moment, so it must not be touched
     * before injectDependencies sets mediaCache; with a SupervisorJob a failing child does not
     * cancel its siblings, and mode NONE adds no locking.
     */
    public final Lazy lazyHandler = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(this.mediaCache.io)));
    /**
     * One listener shared in two ways: it becomes the session ref's callback in onGetSession and
     * receives onChannelClick for stations started through onStartCommand.
     */
    public final RadioChannelController playerListener = new RadioChannelController(this);
    public MediaPlayerController player;
    public CacheStore mediaCache;
    public PlaylistRequest repository;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids the lock once the manager exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    @Override
    public final MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // The callback is reassigned each time a controller connects; sessionRef is only null if
        // this runs before onCreate built it.
        MediaSessionRef mediaSessionRef = getPlayer().sessionRef;
        if (mediaSessionRef != null) {
            mediaSessionRef.callback = playerListener;
        }
        return getPlayer().session;
    }

    /**
     * Mirrors a Kotlin lateinit read: it throws an uninitialized-property exception until
     * injection sets player, and the trailing throw only satisfies the compiler.
     */
    public final MediaPlayerController getPlayer() {
        MediaPlayerController mediaPlayerController = player;
        if (mediaPlayerController != null) {
            return mediaPlayerController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("player");
        throw null;
    }

    @Override
    public final void onCreate() {
        // Must come first: it also runs super.onCreate and fills player, which the next line
        // reads.
        injectDependencies();
        // The session over the app's one player lives as long as the service; release() ends both.
        MediaPlayerController controller = getPlayer();
        controller.sessionRef = new MediaSessionRef();
        // The session uses the controller's sessionRef as its callback, and onGetSession later
        // fills that ref's callback field.
        controller.session = new MediaSession.Builder(this, controller.getPlayer()).setCallback(controller.sessionRef).build();
        SessionCallbackImpl listener = new SessionCallbackImpl(this, new ErrorReporter(), NotificationHelper2.CHANNEL_NAME_KEY, NotificationHelper2.CHANNEL_NAME_RES);
        setMediaNotificationProvider(listener);
        DispatchAdapter adapter = new DispatchAdapter(4, this);
        // The listener is set here and cleared again in onDestroy.
        setListener(adapter);
        // load(false) yields a flow that is collected in the service scope, so the collection
        // stops when onDestroy cancels the scope.
        FlowKt.launchIn(getRepository().load(false), (CoroutineScope) lazyHandler.getValue());
    }

    public final PlaylistRequest getRepository() {
        PlaylistRequest playlistRequest = repository;
        if (playlistRequest != null) {
            return playlistRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repository");
        throw null;
    }

    @Override
    public final void onDestroy() {
        // Order on teardown: the coroutine scope is cancelled, then the player is released, then
        // the listener is cleared, and only then does the superclass run.
        CoroutineScopeKt.cancel((CoroutineScope) lazyHandler.getValue(), null);
        getPlayer().release();
        clearListener();
        super.onDestroy();
    }

    /**
     * A station chosen on the radio screen (extra radio_id) is loaded from the channel list and
     * played through the radio handler; other starts (media buttons) go to the session service.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives 0 (Android passes null when it restarts a sticky service), so 0
        // means no station and can never be a playable id here.
        int radioId = intent != null ? intent.getIntExtra("radio_id", 0) : 0;
        if (radioId != 0) {
            // The loaded channel is handed to playerListener.onChannelClick through a function
            // reference.
            PlaylistRequest.load(getRepository(), radioId, true, new DispatchFunctionReference(1, playerListener, RadioChannelController.class, "onChannelClick", "onChannelClick(Ltv/evrodor/kartinatv/radio/dto/RadioChannel;)V", 0, 5), 3);
        }
        // The superclass is always called, including after a station start, so the session service
        // still handles its own start intents.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        // Removing the task pauses every player and stops the service through the
        // MediaSessionService helper.
        pauseAllPlayersAndStopSelf();
    }

    /**
     * The injected flag makes the fields be filled once, yet super.onCreate runs on every call,
     * and this is the only place it runs for onCreate.
     */
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            // The generated component is cast to the application manager, whose component
            // providers supply new or shared instances through get().
            ApplicationComponentManager applicationComponentManager = (ApplicationComponentManager) (PlayerServiceInjector) generatedComponent();
            AppComponent appComponent = applicationComponentManager.component;
            this.mediaCache = (CacheStore) appComponent.formatter.get();
            this.player = (MediaPlayerController) appComponent.controller.get();
            this.repository = (PlaylistRequest) appComponent.observer.get();
        }
        super.onCreate();
    }
}
