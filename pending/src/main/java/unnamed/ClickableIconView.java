/*
 * Image view used as a click target that reports itself as never checkable or checked. Clicks no
 * listener consumes play the click sound and go to ClickHandler.onClick, and the press ripple is
 * centred on the padded content.
 */
package unnamed;

import androidx.appcompat.widget.TooltipCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

public final class ClickableIconView extends AppCompatImageView implements CheckableView {
    public final ClickHandler owner;

    public ClickableIconView(ClickHandler clickHandler, Context context) {
        super(context, null, 2130968610);
        this.owner = clickHandler;
        setClickable(true);
        setFocusable(true);
        setVisibility(0);
        setEnabled(true);
        TooltipCompat.setTooltipText(this, getContentDescription());
        setOnTouchListener(new PressListener(this, this));
    }

    @Override
    public final boolean isChecked() {
        return false;
    }

    @Override
    public final boolean isCheckable() {
        return false;
    }

    @Override
    public final boolean performClick() {
        // When a click listener has already handled the click, owner is not notified.
        if (super.performClick()) {
            return true;
        }
        playSoundEffect(0);
        this.owner.onClick();
        return true;
    }

    @Override
    public final boolean setFrame(int i, int i2, int i3, int i4) {
        boolean frame = super.setFrame(i, i2, i3, i4);
        Drawable drawable = getDrawable();
        Drawable background = getBackground();
        if (drawable != null && background != null) {
            int width = getWidth();
            int height = getHeight();
            // The ripple hotspot is a square centred on the content, with half the larger side as
            // radius; e.g. 100x60 with left padding 10 gives centre (55, 30) and bounds (5, -20,
            // 105, 80).
            int radius = Math.max(width, height) / 2;
            int paddingRight = getPaddingRight();
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            int centerX = (width + (paddingLeft - paddingRight)) / 2;
            int centerY = (height + (paddingTop - paddingBottom)) / 2;
            background.setHotspotBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        }
        return frame;
    }
}
