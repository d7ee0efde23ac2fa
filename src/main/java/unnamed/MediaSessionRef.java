/*
 * Answers a media session's playback-resumption request. With no radio controller set, it falls
 * back to the session's default answer. Otherwise it asks the controller to start the channel and
 * returns an empty item list with unset index and position.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.session.MediaSession;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The callback of the player's media session. A controller that asks to play while nothing is
 * loaded (a headset button, the system's media controls) resumes the radio through callback, the
 * player service's RadioChannelController, which loads the channel into the player itself.
 */
public final class MediaSessionRef implements MediaSession.Callback {
    public RadioChannelController callback;

    @Override
    public ListenableFuture<MediaSession.MediaItemsWithStartPosition> onPlaybackResumption(MediaSession mediaSession, MediaSession.ControllerInfo controller) {
        // The field is read once into a local, so the null check and the call see the same object.
        RadioChannelController radio = callback;
        if (radio == null) {
            return MediaSession.Callback.super.onPlaybackResumption(mediaSession, controller);
        }
        radio.requestChannelClick();
        // An already completed future with no items, no start index and no start position.
        return Futures.immediateFuture(new MediaSession.MediaItemsWithStartPosition(ImmutableList.of(), C.INDEX_UNSET, C.TIME_UNSET));
    }
}
