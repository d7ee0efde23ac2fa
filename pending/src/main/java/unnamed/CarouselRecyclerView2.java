/*
 * Sets up a carousel list view with a fixed size, no focus or click handling of its own, no scroll
 * bars and unclipped padding. It gives its base class an 8 dp default spacing between items and
 * the shared default snap helper factory.
 */
package unnamed;

import android.content.Context;

public final class CarouselRecyclerView2 extends BaseCarouselRecyclerView {
    public final int defaultSpacingDp;

    public CarouselRecyclerView2(final Context context) {
        // Dereferencing the context makes a null context fail here with a NullPointerException.
        context.getClass();
        super(context, null);
        this.defaultSpacingDp = 8;
        this.setHasFixedSize(true);
        this.setFocusable(false);
        this.setClickable(false);
        this.setDescendantFocusability(131072);
        this.setClipToPadding(false);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.setOverScrollMode(2);
    }

    @Override
    public int getDefaultSpacingBetweenItemsDp() {
        return defaultSpacingDp;
    }
    @Override
    public SnapHelperFactory getSnapHelperFactory() {
        return SnapHelpers.DEFAULT_FACTORY;
    }
}
