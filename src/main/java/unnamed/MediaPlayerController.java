/*
 * Owns one lazily built ExoPlayer and plays requests from the shared CollectionViewModel. On each
 * start of the activity, onStart attaches the activity's player view and registers three
 * observers. A queue event carrying an AccountInfo marks a channel as current and hands it to
 * Repository2. Repository2's stream answer becomes a MediaItem, with an ads configuration when an
 * ad is pending, and goes back to the queue as a play request. That request reaches play, which
 * loads it into the player and publishes an ExoPlayback. release tears down the session, the
 * player and the ads loader, so the next getPlayer builds fresh ones.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import tv.evrodor.kartinatv.ad.VastAdsLoader;
import tv.evrodor.kartinatv.ad.dto.GoogleAd;
import tv.evrodor.kartinatv.base.dto.ApiResource;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.player.view.DoubleTapPlayerView;

/**
 * The player wrapper MainActivity observes with its lifecycle: the owner of the app's one ExoPlayer,
 * built on first use with the app's media data source factory. It plays the stream requests of the
 * CollectionViewModel the activity shares with its playback controller; a channel dispatched there
 * (an AccountInfo) is resolved by the TV view model (Repository2) and played from its stream address,
 * after the channel's ad when the ad server gave one (adsLoader).
 */
public class MediaPlayerController implements DefaultLifecycleObserver {
    /** The queue this player plays from; MainActivity sets it in onCreate. */
    public CollectionViewModel queue;
    public final Context context;
    public final DataSource.Factory dataSourceFactory;
    public ExoPlayer player;
    /** The media session over this player while the player service runs (PlayerService builds it). */
    public androidx.media3.session.MediaSession session;
    /** The callback object of session; the player service sets its radio handler on it. */
    public MediaSessionRef sessionRef;
    /** The player view of the started activity, or null. */
    public DoubleTapPlayerView playerView;
    /**
     * A method reference, so each request the queue's request LiveData emits goes straight to
     * play; LiveData also delivers its current value to a newly registered observer.
     */
    public final Observer<CollectionViewModel.Request> requestObserver = this::play;
    public Repository2 channels;
    /**
     * Only AccountInfo events are handled and anything else is ignored. channels must already be
     * assigned, which onStart does before registering this observer.
     */
    public final Observer<Object> eventObserver = event -> {
        if (event instanceof AccountInfo) {
            queue.setCurrentItem(new PlayerItem(ContentKind.CHANNEL));
            channels.setState((AccountInfo) event);
        }
    };
    /**
     * Runs on each stream answer from Repository2. The answer's url becomes the item's uri, and
     * when a playback state exists the item is titled from it, for example channelTitle as title
     * and programTitle as subtitle.
     */
    public final Observer<ApiResource> streamObserver = stream -> {
        AccountInfo info = channels.playbackState.getValue();
        MediaMetadata.Builder metadata = new MediaMetadata.Builder();
        if (info != null) {
            metadata.setTitle(info.channelTitle).setSubtitle(info.programTitle);
        }
        MediaItem.Builder item = new MediaItem.Builder().setUri(stream.url).setMediaMetadata(metadata.build());
        GoogleAd ad = channels.adStatus.getValue();
        if (ad != null) {
            // The channel's ad (Repository2.adStatus) plays before the stream, through adsLoader.
            item.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(ad.getAdUrl())).build());
            // Clearing the pending ad means only the first stream after an ad answer carries it; a
            // later stream plays without the ad.
            channels.adStatus.setValue(null);
        }
        // The request goes through the queue rather than to play directly, so it reaches play
        // through requestObserver, with 0 meaning the item's default position.
        queue.play(new CollectionViewModel.Request(item.build(), 0L));
    };
    /** Plays the ads of a stream's ads configuration (a channel's ad) before the stream. */
    public VastAdsLoader adsLoader;
    /** Where an ad's views go: the started activity's player view. */
    public final AdViewProvider adViewProvider = () -> playerView != null ? playerView.getAdViewGroup() : null;

    public MediaPlayerController(Context context, DataSource.Factory dataSourceFactory) {
        this.context = context;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** The app's ExoPlayer; built on the first call (on the main thread), again after release. */
    public final ExoPlayer getPlayer() {
        // Built once per release cycle. The ads loader is created first because the media source
        // factory's ad-loader provider returns the adsLoader field, and setPlayer links it to the
        // new player after build.
        if (player == null) {
            adsLoader = new VastAdsLoader(dataSourceFactory);
            player = new ExoPlayer.Builder(context)
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory)
                            .setLocalAdInsertionComponents(configuration -> adsLoader, adViewProvider))
                    .build();
            adsLoader.setPlayer(player);
        }
        return player;
    }

    /** Plays the request's item from its position (the item's default position for 0). */
    public final void play(CollectionViewModel.Request request) {
        if (request == null) {
            return;
        }
        ExoPlayer exoPlayer = getPlayer();
        // A positive position seeks there, so 90000 starts 90 s in; 0 or a negative value uses the
        // item's default start.
        if (request.positionMs > 0L) {
            exoPlayer.setMediaItem(request.item, request.positionMs);
        } else {
            exoPlayer.setMediaItem(request.item);
        }
        // prepare plus playWhenReady starts playback as soon as the item has buffered.
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        if (queue != null) {
            // A new ExoPlayback is published on every play, so observers of playback always see
            // the current player.
            queue.playback.setValue(new ExoPlayback(exoPlayer));
        }
        if (playerView != null) {
            playerView.setPlayer(exoPlayer);
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // onStart only works for a MainActivity owner whose UI controller is a
        // PlaybackController2; either cast throws otherwise.
        MainActivity activity = (MainActivity) owner;
        PlaybackController2 controller = (PlaybackController2) activity.getUiController();
        playerView = controller.binding.playerView;
        // The controller's settings button opens the app's track dialog (audio and subtitles) for
        // the playing stream, as the player controls' showAudioTracks does.
        View settings = playerView.findViewById(androidx.media3.ui.R.id.exo_settings);
        // The settings button may be absent from the layout. The click passes whatever the player
        // field holds at click time.
        if (settings != null) {
            settings.setOnClickListener(view -> controller.showAudioTracks(player));
        }
        // Reattaches an already built player to this start's view. Without one, the view stays
        // empty until the next play.
        if (player != null) {
            playerView.setPlayer(player);
        }
        // Repository2 is scoped to the activity's ViewModelStore, so every start of one activity
        // gets the same instance.
        channels = new ViewModelProvider((ViewModelStoreOwner) activity).get(Repository2.class);
        // LiveData ignores a repeated observe of the same observer with the same owner, so
        // repeated starts add nothing, and the owner's destruction removes these observers.
        queue.events.observe(owner, eventObserver);
        channels.stream.observe(owner, streamObserver);
        queue.request.observe(owner, requestObserver);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Only the view reference is dropped. The player outlives the activity and goes away only
        // through release.
        playerView = null;
    }

    /** Releases the ExoPlayer; the next getPlayer builds a new one. */
    public final void release() {
        // The session goes before the player it wraps, then the ads loader. The queue's playback
        // is cleared last so no observer keeps a released player.
        if (session != null) {
            session.release();
            session = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }
        if (queue != null) {
            queue.playback.setValue(null);
        }
    }

    /** The playback of the player as the main screen's controller and its PiP actions see it. */
    public static final class ExoPlayback implements Playback {
        public final ExoPlayer player;

        public ExoPlayback(ExoPlayer player) {
            this.player = player;
        }

        @Override
        public boolean isOnPause() {
            // Paused means not set to play when ready, so a buffering player that will play counts
            // as not paused.
            return !player.getPlayWhenReady();
        }

        @Override
        public boolean supportsPip() {
            return true;
        }

        @Override
        public void pause() {
            player.pause();
        }

        @Override
        public long position() {
            return player.getCurrentPosition();
        }
    }
}
