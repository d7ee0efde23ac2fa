/*
 * Supplies edge coordinates taken from a CarouselLayoutManager, in two branches chosen by mode.
 * The constructor turns mode 1 into a first superclass argument of 0 and any other mode into 1,
 * with a second argument of 1 in every case. Every getter tests mode 0 against the rest, so mode 0
 * pairs 1 with the mode-0 branches, mode 1 pairs 0 with the default branches, and any other value
 * pairs 1 with the default branches. Each getter reads the layout manager on every call, so
 * results follow its current state.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOffsetHelper extends CarouselEdgeHelper {
   public final int mode;

   public final CarouselLayoutManager layoutManager;

   public CarouselOffsetHelper(CarouselLayoutManager carouselLayoutManager, int mode) {
    int i;
    switch (mode) {
     case 1:
      i = 0;
      break;
     default:
      i = 1;
      break;
    }
    // fields are set before the super call, as the superclass may read them
    this.mode = mode;
    this.layoutManager = carouselLayoutManager;
    super(i, 1);
   }

   @Override
   public final int getBottomEdge() {
    switch (mode) {
     case 0:
      return layoutManager.o;
     default:
      return layoutManager.o - layoutManager.D();
    }
   }

   @Override
   public final int getLeftEdge() {
    switch (mode) {
     case 0:
      return layoutManager.E();
     default:
      return 0;
    }
   }

   @Override
   public final int getRightEdge() {
    switch (mode) {
     case 0:
      return layoutManager.n - layoutManager.F();
     default:
      return layoutManager.n;
    }
   }

   @Override
   public final int getStartEdge() {
    switch (mode) {
     case 0:
      return 0;
     default:
      CarouselLayoutManager carouselLayoutManager = layoutManager;
      return carouselLayoutManager.G0()
               ? carouselLayoutManager.n
               : 0;
    }
   }

   @Override
   public final int getTopEdge() {
    switch (mode) {
     case 0:
      return 0;
     default:
      return layoutManager.G();
    }
   }
}
