/*
 * ViewPager2 page transformer that ignores each page and its position, so pages move without any
 * added effect.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import android.view.View;

public final class NoOpPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View view, float f) {
    }
}
