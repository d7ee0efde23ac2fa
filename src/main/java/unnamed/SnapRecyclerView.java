/*
 * An Epoxy Carousel whose only change is to supply the shared snap helper factory from SnapHelpers
 * in place of the Carousel default.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.Carousel.SnapHelperFactory;

public final class SnapRecyclerView extends Carousel {

    @Override
    public SnapHelperFactory getSnapHelperFactory() {
        return SnapHelpers.snapHelperFactory;
    }

    public SnapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
