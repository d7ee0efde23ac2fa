/*
 * Moves a tab indicator drawable between two tabs as a swipe offset f goes from 0 to 1, in one of
 * two styles chosen by mode. Mode 0 slides: it moves the left and right edges from the first tab's
 * indicator rect toward the second's, using different easing curves. Any other mode fades: the
 * indicator sits on the nearer tab and its alpha dips to zero at the midpoint.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class ju0 extends zx3 {
    /**
     * 0 selects sliding; any other value selects fading.
     */
    public final int mode;

    public ju0(int i) {
        super(8);
        this.mode = i;
    }

    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        switch (this.mode) {
            case 0:
                RectF startRect = zx3.calculateIndicatorWidthForTab(tabLayout, view);
                RectF endRect = zx3.calculateIndicatorWidthForTab(tabLayout, view2);
                int c;
                int c2;
                double d = f;
                // Eased fractions: 1−cos(πf/2) starts slowly and sin(πf/2) starts quickly. At f =
                // 0.5 they are about 0.293 and 0.707, and both reach 1 at f = 1.
                float sin = (float) (1.0d - Math.cos((d * 3.141592653589793d) / 2.0d));
                float sin2 = (float) Math.sin((d * 3.141592653589793d) / 2.0d);
                // When moving right, the right edge uses the faster curve and leads. When moving
                // left, the curves swap so the left edge leads. Either way the indicator
                // stretches, then catches up.
                if (startRect.left < endRect.left) {
                    c = ha.c(sin, (int) startRect.left, (int) endRect.left);
                    c2 = ha.c(sin2, (int) startRect.right, (int) endRect.right);
                } else {
                    float sin3 = (float) Math.sin((f * 3.141592653589793d) / 2.0d);
                    float cos = (float) (1.0d - Math.cos((f * 3.141592653589793d) / 2.0d));
                    c = ha.c(sin3, (int) startRect.left, (int) endRect.left);
                    c2 = ha.c(cos, (int) startRect.right, (int) endRect.right);
                }
                // Only the horizontal bounds change; top and bottom are kept.
                drawable.setBounds(c, drawable.getBounds().top, c2, drawable.getBounds().bottom);
                return;
            default:
                boolean z = f < 0.5f;
                if (!z) {
                    view = view2;
                }
                RectF rect = zx3.calculateIndicatorWidthForTab(tabLayout, view);
                float f2 = z ? 1.0f : 0.0f;
                float f3 = z ? 0.0f : 1.0f;
                // Each half of the swipe is mapped separately. Below 0.5, ha.b gets alpha 1 to 0
                // over [0, 0.5]. From 0.5, the second tab is used with 0 to 1 over [0.5, 1].
                float b = f < 0.5f ? ha.b(f2, f3, 0.0f, 0.5f, f) : ha.b(f2, f3, 0.5f, 1.0f, f);
                drawable.setBounds((int) rect.left, drawable.getBounds().top, (int) rect.right, drawable.getBounds().bottom);
                // The fraction is scaled to the 0 to 255 alpha range.
                drawable.setAlpha((int) (b * 255.0f));
                return;
        }
    }
}
