/*
 * Paints an ActionBarContainer's background by passing each draw and outline request on to
 * drawables the container holds. When the container's flag x is set, only the drawable in w is
 * used. Otherwise the drawable in u is drawn first, and the one in v is drawn over it when flag y
 * is set. Alpha and color filter calls are ignored, so any transparency comes from the drawables
 * it delegates to.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        if (!actionBarContainer.x) {
            Drawable background = actionBarContainer.u;
            if (background != null) {
                background.draw(canvas);
            }
            Drawable stackedBackground = actionBarContainer.v;
            // The drawable in v is skipped unless y is also set, so a non-null drawable there may
            // stay unpainted.
            if (stackedBackground != null && actionBarContainer.y) {
                stackedBackground.draw(canvas);
                return;
            }
            return;
        }
        Drawable splitBackground = actionBarContainer.w;
        if (splitBackground != null) {
            splitBackground.draw(canvas);
        }
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        // When x is set, the outline is taken from w, and only when w is non-null.
        if (actionBarContainer.x) {
            if (actionBarContainer.w != null) {
                actionBarContainer.w.getOutline(outline);
                return;
            }
            return;
        }
        // Otherwise only u supplies the outline, and v is never consulted for it, even when v is
        // drawn.
        Drawable background = actionBarContainer.u;
        if (background != null) {
            background.getOutline(outline);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
