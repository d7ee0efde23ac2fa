/*
 * Holds the display sizes the player's gestures are measured against, all fixed at construction.
 * Callers pass the short side, the long side and the orientation the player view was built in;
 * height and screenHeight are derived from those.
 */
package unnamed;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Display sizes the player's swipe gestures are measured against. height is the display's short
 * side (5% of it starts a vertical swipe); screenHeight is the display's height in the orientation
 * the player view was built in.
 */
public final class PlayerConfig {
    public final DisplayMetrics displayMetrics;
    public final int maxSize;
    public final int minSize;
    public final int orientation;
    public final int height;
    public final int screenHeight;

    public PlayerConfig(DisplayMetrics displayMetrics, int maxSize, int minSize, int orientation) {
        this.displayMetrics = displayMetrics;
        this.maxSize = maxSize;
        this.minSize = minSize;
        this.orientation = orientation;
        this.height = minSize;
        // Only ORIENTATION_LANDSCAPE picks the short side. With minSize 1080 and maxSize 1920,
        // landscape gives 1080, and portrait or any other value gives 1920.
        this.screenHeight = orientation == Configuration.ORIENTATION_LANDSCAPE ? minSize : maxSize;
    }
}
