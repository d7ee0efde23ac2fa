package unnamed;

import android.media.MediaFormat;

public interface FrameRenderListener {

  void onFrameAvailable(
      long presentationTimeUs,
      long releaseTimeNs,
      Format2 format,
      MediaFormat mediaFormat);
}
