/*
 * Links radio channel selection to a PlayerService. currentRadioChannel reads the channel back
 * from the tag of the player's current media item. onChannelClick builds playback data for a
 * channel, has the service repository prepare it, and collects the resulting flow in the service's
 * coroutine scope. The refresh and request methods load a playlist through PlaylistRequest with a
 * reference to onChannelClick as the callback, using the current channel's id, or 0 when no radio
 * item is playing.
 */
package unnamed;

import tv.evrodor.kartinatv.main.service.PlayerService;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

public final class RadioChannelController {
    public final PlayerService service;

    public RadioChannelController(PlayerService playerService) {
        this.service = playerService;
    }

    // Returns the radio channel attached as tag to the media item currently playing, if any
    public final RadioChannel currentRadioChannel() {
        ExoPlayer playerState = this.service.getPlayer().getPlayer();
        MediaItem item;
        MediaItem.LocalConfiguration configuration;
        Object tag;
        // Any missing link (no player, no current item, no local configuration) leaves the tag
        // null, and a tag of any other type also ends in null, so a non-radio item reads as no
        // channel.
        if (playerState != null && (item = playerState.getCurrentMediaItem()) != null && (configuration = item.localConfiguration) != null) {
            tag = configuration.tag;
        } else {
            tag = null;
        }
        RadioPlaybackData radioPlaybackData = tag instanceof RadioPlaybackData ? (RadioPlaybackData) tag : null;
        if (radioPlaybackData == null) {
            return null;
        }
        return radioPlaybackData.channel;
    }

    public final void onChannelClick(RadioChannel radioChannel) {
        if (radioChannel != null) {
            String title = radioChannel.title;
            // A null title is replaced by an empty string before the playback data is built.
            RadioPlaybackData radioPlaybackData = new RadioPlaybackData(radioChannel, title == null ? "" : title, 110);
            PlayerService playerService = this.service;
            Flow<String> source = playerService.getRepository().prepare(radioPlaybackData);
            RadioPlaybackAction action = new RadioPlaybackAction(radioChannel, radioPlaybackData, playerService, null);
            // The flow is launched in the scope held by lazyHandler rather than awaited here, so
            // the method returns at once; a null channel does nothing.
            FlowKt.launchIn(FlowKt.onEach(source, action), (CoroutineScope) playerService.lazyHandler.getValue());
        }
    }

    public final void refreshRadioChannel(boolean autoPlay) {
        RadioChannel currentRadioChannel = currentRadioChannel();
        PlayerService playerService = this.service;
        // With no radio item playing, the playlist is requested with id 0; otherwise the current
        // channelId is used, and the trailing arguments differ between the two calls.
        if (currentRadioChannel == null) {
            PlaylistRequest.load(playerService.getRepository(), 0, autoPlay, new DispatchFunctionReference(1, this, RadioChannelController.class, "onChannelClick", "onChannelClick(Ltv/evrodor/kartinatv/radio/dto/RadioChannel;)V", 0, 3), 3);
            return;
        }
        PlaylistRequest.load(playerService.getRepository(), currentRadioChannel.channelId, autoPlay, new DispatchFunctionReference(1, this, RadioChannelController.class, "onChannelClick", "onChannelClick(Ltv/evrodor/kartinatv/radio/dto/RadioChannel;)V", 0, 2), 1);
    }

    public final void requestChannelClick() {
        RadioChannel currentRadioChannel = currentRadioChannel();
        // Unlike refreshRadioChannel, a channel that is already playing is clicked again directly
        // without a playlist load; only the no-channel case loads one, with autoPlay forced to
        // true.
        if (currentRadioChannel == null) {
            PlaylistRequest.load(this.service.getRepository(), 0, true, new DispatchFunctionReference(1, this, RadioChannelController.class, "onChannelClick", "onChannelClick(Ltv/evrodor/kartinatv/radio/dto/RadioChannel;)V", 0, 4), 3);
            return;
        }
        onChannelClick(currentRadioChannel);
    }
}
