/*
 * Pairs a handler with a bandwidth listener, plus a mutable scheduled flag.
 */
package unnamed;

import android.os.Handler;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

public final class DispatchState {
   public final Handler handler;
   public final BandwidthMeter.EventListener listener;
   public boolean scheduled;

   public DispatchState(Handler handler, BandwidthMeter.EventListener listener) {
      this.handler = handler;
      this.listener = listener;
   }
}
