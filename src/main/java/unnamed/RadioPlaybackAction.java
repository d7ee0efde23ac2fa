/*
 * The body of a coroutine lambda. Given a stream url, it builds a media3 MediaItem whose metadata
 * carries the playback title and the station name, plus artwork when the channel has a square
 * icon. It then posts the play request to the main looper and returns Unit without waiting for
 * playback to start.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import tv.evrodor.kartinatv.main.service.PlayerService;

/**
 * Plays a stream address of channel in the player of service (the app's one player, on the main
 * thread): the media item carries data as its tag, which the service's RadioChannelController
 * reads back as the current channel.
 */
public final class RadioPlaybackAction implements Function2<String, Continuation<? super Unit>, Object> {
    public final RadioChannel channel;
    public final RadioPlaybackData data;
    public final PlayerService service;

    public RadioPlaybackAction(RadioChannel channel, RadioPlaybackData data, PlayerService service, Continuation<?> completion) {
        this.channel = channel;
        this.data = data;
        this.service = service;
    }

    @Override
    public Object invoke(String url, Continuation<? super Unit> continuation) {
        MediaMetadata.Builder metadata = new MediaMetadata.Builder().setTitle(data.title).setStation(channel.title);
        // Artwork is set only when both the icon set and its icon1x1 field are non-null; otherwise
        // the item has no artwork uri.
        if (channel.vodIcon != null && channel.vodIcon.icon1x1 != null) {
            metadata.setArtworkUri(Uri.parse(channel.vodIcon.icon1x1));
        }
        MediaItem item = new MediaItem.Builder().setUri(url).setTag(data).setMediaMetadata(metadata.build()).build();
        // Through the app's one player, so the main screen shows and controls it too.
        new Handler(Looper.getMainLooper()).post(() -> service.getPlayer().play(new CollectionViewModel.Request(item, 0L)));
        // The post only queues the play, so invoke returns before the player has the item, and it
        // never suspends.
        return Unit.INSTANCE;
    }
}
