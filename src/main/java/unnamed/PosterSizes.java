/*
 * Gives poster sizes from the system display metrics. INSTANCE is the only instance, because the
 * constructor is private.
 */
package unnamed;

import android.content.res.Resources;

/** The poster sizes of the lists, in pixels. */
public final class PosterSizes extends PosterSizeFactory {
    public static final PosterSizes INSTANCE = new PosterSizes();

    private PosterSizes() {
    }

    /** The home slider: the screen's width at 16:9. */
    public static PosterSize forSlider() {
        // Resources.getSystem reports the whole display's metrics, not the window's.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Integer division rounds down: a width of 1080 gives a height of 607.
        return new PosterSize(width, width * 9 / 16);
    }
}
