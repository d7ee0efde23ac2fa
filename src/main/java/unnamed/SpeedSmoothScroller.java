/*
 * Changes only the speed of LinearSmoothScroller, so targeting and the slowdown near the target
 * still come from the base class.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * A smooth scroller that moves at a fixed speed: millisPerInch milliseconds for every inch of
 * distance (the stock scroller uses 25).
 */
public final class SpeedSmoothScroller extends LinearSmoothScroller {
    private final float millisPerInch;

    public SpeedSmoothScroller(Context context, float millisPerInch) {
        super(context);
        this.millisPerInch = millisPerInch;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Gives milliseconds per pixel. At 160 dpi and 50 ms per inch, each pixel takes 0.3125 ms,
        // so a 1000-pixel scroll lasts about 312 ms.
        return millisPerInch / displayMetrics.densityDpi;
    }
}
