/*
 * Receives playback callbacks for format and track changes, errors, events, messages, progress,
 * buffering, ranges, session start and stop, and seeks. Every method has an empty default, so an
 * implementer overrides only what it needs.
 */
package unnamed;
import androidx.media3.common.Format;

public interface PlaybackListener {
   default void onStateChanged(Format state, FormatChangeInfo video) {
   }

   default void onError(Exception error) {
   }

   default void onEvent(long time, Object value) {
   }

   default void onTrackChanged(TrackInfo track) {
   }

   default void onMessage(String message) {
   }

   default void onProgress(int count, long duration) {
   }

   default void onRange(String type, long start, long end) {
   }

   default void onStart(VideoSession video) {
   }

   default void onStop(VideoSession video) {
   }

   default void onBuffering(int count, long duration) {
   }

   default void onSeek(SeekTarget target) {
   }
}
