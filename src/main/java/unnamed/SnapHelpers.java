/*
 * Holds one shared factory for Epoxy carousels to call when they need a snap helper; each call
 * builds a new PagerSnapHelper, so no two carousels share one instance.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.airbnb.epoxy.Carousel;

/** Snap helpers of the app's carousels: {@link #snapHelperFactory} settles a swipe on one whole page. */
public final class SnapHelpers {
    public static final Carousel.SnapHelperFactory snapHelperFactory = new Carousel.SnapHelperFactory() {
        @Override
        public SnapHelper buildSnapHelper(Context context) {
            return new PagerSnapHelper();
        }
    };

    /**
     * Private, so the class only serves as a holder for the static field.
     */
    private SnapHelpers() {
    }
}
