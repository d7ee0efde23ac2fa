/*
 * Clock that reads elapsed time since boot in nanoseconds, with the precision set by mode.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedClock extends Clock2 {
    public final int mode;

    public ElapsedClock(int mode) {
        this.mode = mode;
    }

    @Override
    public final long nanoTime() {
        switch (this.mode) {
            case 0: {
                return SystemClock.elapsedRealtimeNanos();
            }
            default: {
                // Any mode other than 0 scales milliseconds to nanoseconds, so 1500 ms becomes
                // 1,500,000,000 ns at millisecond resolution.
                return SystemClock.elapsedRealtime() * 1000000L;
            }
        }
    }
}
