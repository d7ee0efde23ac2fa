package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * The player wrapper MainActivity observes with its lifecycle. It plays from the PlaybackQueue the
 * activity shares with its playback controller.
 */
public class MediaPlayerController implements DefaultLifecycleObserver {
    /** The queue this player plays from; MainActivity sets it in onCreate. */
    public PlaybackQueue queue;
}
