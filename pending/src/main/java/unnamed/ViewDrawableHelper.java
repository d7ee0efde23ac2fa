/*
 * Reacts to drawable events for a single view, with the kind fixed at construction choosing what
 * happens. applyDrawable either restores or refreshes a progress view or tints a checkbox
 * drawable. applyCheckTint tints only for kind 2.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import tv.evrodor.kartinatv.base.view.ProgressView;

public final class ViewDrawableHelper {
    public final int kind;
    public final View view;

    public CallbackBridge helper;

    public ViewDrawableHelper(final View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    // Kinds 0 and 1 drive a ProgressView, any other kind tints a MaterialCheckBox
    public final void applyDrawable(final Drawable drawable) {
        switch (kind) {
            default: {
                final ColorStateList cc;
                // The drawable is tinted only when the checkbox's F list is non-null; otherwise it
                // is left as it is.
                if ((cc = ((MaterialCheckBox) view).F) != null) {
                    drawable.setTintList(cc);
                }
                return;
            }
            case 1: {
                final ProgressView view;
                // Kind 1 restores visibilityAfterHide only while no indeterminate change has been
                // requested.
                if (!(view = (ProgressView) this.view).indeterminateChangeRequested) {
                    view.setVisibility(view.visibilityAfterHide);
                }
                return;
            }
            case 0: {
                final ProgressView view2 = (ProgressView) this.view;
                // Kind 0 leaves indeterminate mode and then applies the stored progress again.
                view2.setIndeterminate(false);
                view2.applyProgress(view2.storedProgress);
                return;
            }
        }
    }

    public void applyCheckTint(final Drawable drawable) {
        if (kind == 2) {
            final MaterialCheckBox materialCheckBox = (MaterialCheckBox) view;
            final ColorStateList cc;
            if ((cc = materialCheckBox.F) != null) {
                // Picks the single color for state J, falling back to the list's default color.
                drawable.setTint(cc.getColorForState(materialCheckBox.J, cc.getDefaultColor()));
            }
        }
    }
    public final void onDrawableChanged(final Drawable drawable) {
    }
}
