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
import unnamed.MediaSession2;
import unnamed.MediaSessionRef;
import unnamed.NotificationHelper2;
import unnamed.PlayerServiceInjector;
import unnamed.PlaylistRequest;
import unnamed.RadioChannelController;
import unnamed.ServiceTask;
import unnamed.SessionCallbackImpl;
import unnamed.TaskDispatcher3;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * Media session service: injects its dependencies once on create, hands out the player's session,
 * and releases everything on destroy.
 */
public final class PlayerService extends MediaSessionService implements GeneratedComponentManager {
    public static final int DEFAULT_VALUE = 0;
    public final Object lock = new Object();
    public boolean injected = false;
    public volatile ComponentManager2 componentManager;
    public final Lazy lazyHandler = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TaskDispatcher3(20, this));
    public final RadioChannelController playerListener = new RadioChannelController(this);
    public MediaPlayerController player;
    public CacheStore mediaCache;
    public PlaylistRequest repository;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock make sure only one
        // ComponentManager2 is created, even when several threads ask at once.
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
    public final MediaSession2 onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // Before the session is returned, playerListener is set as the callback on the session
        // reference, when there is one.
        MediaSessionRef mediaSessionRef = getPlayer().sessionRef;
        if (mediaSessionRef != null) {
            mediaSessionRef.callback = playerListener;
        }
        return getPlayer().session;
    }

    /**
     * Throws if called before injectDependencies has filled player.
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
        // Must run first: it fills player and repository and calls super.onCreate, so
        // getRepository below would throw without it.
        injectDependencies();
        SessionCallbackImpl listener = new SessionCallbackImpl(this, new ErrorReporter(), NotificationHelper2.channelId, NotificationHelper2.channelName);
        Util.postOrRun(t, new ServiceTask(this, 12, listener));
        DispatchAdapter adapter = new DispatchAdapter(4, this);
        // y is written only while holding s, here and again when onDestroy clears it.
        synchronized (s) {
            y = adapter;
        }
        // The load(false) flow runs in the lazily created scope, which onDestroy cancels.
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
        // The scope started in onCreate is cancelled before the player is released and before
        // super.onDestroy runs.
        CoroutineScopeKt.cancel((CoroutineScope) lazyHandler.getValue(), null);
        getPlayer().release();
        synchronized (s) {
            y = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        l();
    }

    /**
     * The injected flag limits injection to one pass, but super.onCreate is called on every call.
     */
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            // These casts assume the generated component is an ApplicationComponentManager;
            // anything else throws ClassCastException.
            ApplicationComponentManager applicationComponentManager = (ApplicationComponentManager) (PlayerServiceInjector) generatedComponent();
            AppComponent appComponent = applicationComponentManager.component;
            this.mediaCache = (CacheStore) appComponent.formatter.get();
            this.player = (MediaPlayerController) appComponent.controller.get();
            this.repository = (PlaylistRequest) appComponent.observer.get();
        }
        super.onCreate();
    }
}
