/*
 * Carries one timestamp to two kinds of consumer: accept hands it to an a53, and b posts it to a
 * renderer's handler.
 */
package unnamed;

import android.os.Handler;

public final class TimestampedAction implements x42, b90 {
   public final long timestampMs;

   public TimestampedAction(long timestampMs) {
      this.timestampMs = timestampMs;
   }

   @Override
   public void accept(Object listener) {
      long timestampMs = this.timestampMs;
      ((a53)listener).O(timestampMs);
   }

   @Override
   public void b(Object source) {
      yg0 callback = (yg0)source;
      dh0 sink = callback.b;
      // Acts only while the callback is still sink.j, and skips posting when no handler is set.
      if (callback == sink.j) {
         ll3 listener = sink.n;
         if (listener != null) {
            ta2 renderer = (ta2)listener.s;
            renderer.j1 = true;
            bg2 dispatcher = renderer.Y0;
            Handler handler = (Handler)dispatcher.s;
            if (handler != null) {
               handler.post(new nh(dispatcher, this.timestampMs));
            }
         }
      }

   }
}
