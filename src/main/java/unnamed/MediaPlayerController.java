package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import tv.evrodor.kartinatv.base.dto.ApiResource;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.player.view.DoubleTapPlayerView;

/**
 * The player wrapper MainActivity observes with its lifecycle: the owner of the app's one ExoPlayer,
 * built on first use with the app's media data source factory. It plays the stream requests of the
 * CollectionViewModel the activity shares with its playback controller; a channel dispatched there
 * (an AccountInfo) is resolved by the TV view model (Repository2) and played from its stream address.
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
    public final Observer<CollectionViewModel.Request> requestObserver = this::play;
    public Repository2 channels;
    public final Observer<Object> eventObserver = event -> {
        if (event instanceof AccountInfo) {
            queue.setCurrentItem(new PlayerItem(ContentKind.CHANNEL));
            channels.setState((AccountInfo) event);
        }
    };
    public final Observer<ApiResource> streamObserver = stream -> {
        AccountInfo info = channels.playbackState.getValue();
        MediaMetadata.Builder metadata = new MediaMetadata.Builder();
        if (info != null) {
            metadata.setTitle(info.channelTitle).setSubtitle(info.programTitle);
        }
        queue.play(new CollectionViewModel.Request(
                new MediaItem.Builder().setUri(stream.url).setMediaMetadata(metadata.build()).build(), 0L));
    };

    public MediaPlayerController(Context context, DataSource.Factory dataSourceFactory) {
        this.context = context;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** The app's ExoPlayer; built on the first call (on the main thread), again after release. */
    public final ExoPlayer getPlayer() {
        if (player == null) {
            player = new ExoPlayer.Builder(context)
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                    .build();
        }
        return player;
    }

    /** Plays the request's item from its position (the item's default position for 0). */
    public final void play(CollectionViewModel.Request request) {
        if (request == null) {
            return;
        }
        ExoPlayer exoPlayer = getPlayer();
        if (request.positionMs > 0L) {
            exoPlayer.setMediaItem(request.item, request.positionMs);
        } else {
            exoPlayer.setMediaItem(request.item);
        }
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        if (queue != null) {
            queue.playback.setValue(new ExoPlayback(exoPlayer));
        }
        if (playerView != null) {
            playerView.setPlayer(exoPlayer);
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        MainActivity activity = (MainActivity) owner;
        playerView = ((PlaybackController2) activity.getUiController()).binding.playerView;
        if (player != null) {
            playerView.setPlayer(player);
        }
        channels = new ViewModelProvider((ViewModelStoreOwner) activity).get(Repository2.class);
        queue.events.observe(owner, eventObserver);
        channels.stream.observe(owner, streamObserver);
        queue.request.observe(owner, requestObserver);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        playerView = null;
    }

    /** Releases the ExoPlayer; the next getPlayer builds a new one. */
    public final void release() {
        if (session != null) {
            session.release();
            session = null;
        }
        if (player != null) {
            player.release();
            player = null;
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
