package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Single-method callback receiving an event together with a Timeline state.
 */
public interface EventCallback {
   void onEvent(MediaSource event, Timeline state);
}
