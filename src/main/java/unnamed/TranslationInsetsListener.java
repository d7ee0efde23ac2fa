/*
 * Keeps a view visually still when a window insets animation starts, then slides it into its new
 * place. onPrepare records the view's screen top before the layout change. onStart measures how
 * far the layout moved the view and offsets it back by that amount. onProgress eases the offset to
 * zero using the animation's interpolated fraction, and onEnd clears it. The callbacks depend on
 * this order, since onStart reads the startTop that onPrepare set.
 */
package unnamed;

import android.view.View;

import java.util.List;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.animation.AnimationUtils;

public final class TranslationInsetsListener extends WindowInsetsAnimationCompat.Callback {
    public int startTop;

    public int idleTop;
    public final View view;
    public final int[] locationBuffer;

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        this.view.setTranslationY(0.0F);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        this.view.getLocationOnScreen(this.locationBuffer);
        this.startTop = this.locationBuffer[1];
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List animations) {
        // Follows only the first animation whose type mask contains bit 8.
        for (WindowInsetsAnimationCompat animation : (List<WindowInsetsAnimationCompat>)animations) {
            if ((animation.getTypeMask() & 8) != 0) {
                int idleTop = this.idleTop;
                // Example: with idleTop 300 and an interpolated fraction of 0.5, the view is
                // offset by 150.
                float translation = AnimationUtils.lerp(idleTop, 0, animation.getInterpolatedFraction());
                this.view.setTranslationY(translation);
                break;
            }
        }

        return insets;
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat restoreInsets) {
        this.view.getLocationOnScreen(this.locationBuffer);
        // Example: a top of 800px before the change and 500px after gives idleTop 300, so the view
        // is still drawn at 800 when the animation starts.
        this.idleTop = this.startTop - this.locationBuffer[1];
        this.view.setTranslationY((float)this.idleTop);
        return restoreInsets;
    }

    public TranslationInsetsListener(View view) {
        super(0);
        this.view = view;
        this.locationBuffer = new int[2];
    }
}
