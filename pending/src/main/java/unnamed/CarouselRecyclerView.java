/*
 * Sets up a carousel list view that has a fixed size, no scrollbars, no click or focus of its own,
 * and children drawn into the padding. It gives its base class a fixed spacing, a left padding and
 * the carousel snap factory.
 */
package unnamed;

import android.content.Context;

public final class CarouselRecyclerView extends BaseCarouselRecyclerView {
   public final int defaultSpacingDp;
   public final int horizontalPadding;

   public CarouselRecyclerView(Context context) {
      super(context, null);
      horizontalPadding = context.getResources().getDimensionPixelSize(2131165289);
      defaultSpacingDp = 8;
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
   public int getPaddingLeft() {
      // Returns the pixel size of the dimension resource, so padding set on the view never changes
      // the left inset reported here.
      return horizontalPadding;
   }

   @Override
   public SnapHelperFactory getSnapHelperFactory() {
      return SnapHelpers.carouselFactory;
   }
}
