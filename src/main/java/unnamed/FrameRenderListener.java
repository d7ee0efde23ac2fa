/*
 * Callback that receives a frame's presentation time in microseconds, its release time in
 * nanoseconds, and its Format and MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;
import androidx.media3.common.Format;

public interface FrameRenderListener {

  void onFrameAvailable(
      long presentationTimeUs,
      long releaseTimeNs,
      Format format,
      MediaFormat mediaFormat);
}
