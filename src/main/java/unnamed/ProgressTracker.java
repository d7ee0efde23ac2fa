package unnamed;

import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.offline.Downloader.ProgressListener;

/**
 * Tracks both the number of bytes transferred and the number of calls, and reports progress to a
 * listener.
 */
public final class ProgressTracker implements CacheWriter.ProgressListener {
  public final ProgressListener listener;
  public final long byteTotal;
  public final int callTotal;
  public long byteCount = 0;
  public int callCount = 0;

  public ProgressTracker(ProgressListener listener, long byteTotal, int callTotal, long bytesOut, int callsOut) {
    this.listener = listener;
    this.byteTotal = byteTotal;
    this.callTotal = callTotal;
    this.byteCount = bytesOut;
    this.callCount = callsOut;
  }

  /**
   * Returns the byte percentage when the byte total is known, else the call percentage, else -1.
   */
  public final float getProgress() {
    if (byteTotal != -1 && byteTotal != 0) {
      return byteCount * 100f / byteTotal;
    }
    if (callTotal != 0) {
      return callCount * 100f / callTotal;
    }

    return -1;
  }

  public final void onProgress(long n, long total, long progress) {
    byteCount += progress;

    listener.onProgress(byteTotal, byteCount, getProgress());
  }
}
