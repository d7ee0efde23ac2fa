/*
 * Drives a clear-text end icon for a text input layout, showing it only while the edit text or the
 * icon has focus and there is text or a suffix. setUpAnimators builds a show set, which plays a
 * 0.8 to 1 animator and a 0 to 1 animator together, and a separate 1 to 0 hide animator.
 * animateEndIcon switches between them. setUpAnimators must run before initialize,
 * onEndIconChanged or animateEndIcon, since those dereference both animators. The same focus
 * listener instance serves both the icon and the edit text.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

public final class ClearTextIconDelegate extends EndIconHandler {
    public EditText editText;
    public AnimatorSet animatorSet;
    public ValueAnimator fadeOutAnimator;
    public final DelegateClickListener clickListener = new DelegateClickListener(1, this);
    public final FocusChangeHandler focusListener = new FocusChangeHandler(this, 0);
    public final int shortDuration;
    public final int longDuration;
    public final TimeInterpolator accelerateInterpolator;
    public final TimeInterpolator decelerateInterpolator;

    public ClearTextIconDelegate(EndIconLayout layoutCoordinator) {
        super(layoutCoordinator);
        // Both durations come from the same theme attribute; only the fallbacks differ, 100 and
        // 150 milliseconds.
        this.shortDuration = ThemeAttrs.resolveInteger(2130969567, 100, layoutCoordinator.getContext());
        this.longDuration = ThemeAttrs.resolveInteger(2130969567, 150, layoutCoordinator.getContext());
        this.accelerateInterpolator = MotionAttrs.resolveInterpolator(layoutCoordinator.getContext(), 2130969576, AnimationDefaults.FADE);
        this.decelerateInterpolator = MotionAttrs.resolveInterpolator(layoutCoordinator.getContext(), 2130969574, AnimationDefaults.SCALE);
    }

    @Override
    public final void initialize() {
        // initialize animates only when there is no suffix text, while onEndIconChanged below
        // animates only when there is one.
        if (endLayout.suffixText != null) {
            return;
        }
        animateEndIcon(shouldShowEndIcon());
    }

    @Override
    public final int getContentDescriptionRes() {
        return 2132017241;
    }

    @Override
    public final int getIconRes() {
        return 2131231307;
    }

    @Override
    public final View.OnFocusChangeListener getOnFocusChangeListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return this.clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getFocusChangeListenerForEdit() {
        return this.focusListener;
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        // Visibility is set directly here, without animation, as soon as an edit text is attached.
        textInputLayout.setEndIconVisible(shouldShowEndIcon());
    }

    @Override
    public final void onEndIconChanged(boolean z) {
        if (endLayout.suffixText == null) {
            return;
        }
        animateEndIcon(z);
    }

    @Override
    public final void setUpAnimators() {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.8f, 1.0f);
        ofFloat.setInterpolator(this.decelerateInterpolator);
        ofFloat.setDuration(this.longDuration);
        ofFloat.addUpdateListener(new IconUpdateListener(this, 1));
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat2.setInterpolator(this.accelerateInterpolator);
        ofFloat2.setDuration(this.shortDuration);
        ofFloat2.addUpdateListener(new IconUpdateListener(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.animatorSet = animatorSet;
        animatorSet.playTogether(ofFloat, ofFloat2);
        this.animatorSet.addListener(new IconAnimatorListener(this, 0));
        // The hide animator uses the same short duration and accelerate interpolator as the fade
        // part of the show set.
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat3.setInterpolator(this.accelerateInterpolator);
        ofFloat3.setDuration(this.shortDuration);
        ofFloat3.addUpdateListener(new IconUpdateListener(this, 0));
        this.fadeOutAnimator = ofFloat3;
        ofFloat3.addListener(new IconAnimatorListener(this, 1));
    }

    @Override
    public final void postUpdate() {
        EditText editText = this.editText;
        if (editText != null) {
            // Posting defers the update to the edit text's message queue; with no edit text
            // attached the call does nothing.
            editText.post(new TaskRunnable(10, this));
        }
    }

    // Skips straight to the end state when the icon visibility already matches
    public final void animateEndIcon(boolean z) {
        // True when the icon's visibility already equals the requested state.
        boolean z2 = endLayout.isEndIconVisible() == z;
        // A show request while the show set is already running is ignored so the running set is
        // not restarted.
        if (z && !this.animatorSet.isRunning()) {
            this.fadeOutAnimator.cancel();
            this.animatorSet.start();
            if (z2) {
                this.animatorSet.end();
            }
        } else if (!z) {
            this.animatorSet.cancel();
            this.fadeOutAnimator.start();
            if (z2) {
                this.fadeOutAnimator.end();
            }
        }
    }

    /**
     * Returns false until setEditText has supplied an edit text. Example: focused with empty text
     * and no suffix gives false; focused with one character gives true.
     */
    public final boolean shouldShowEndIcon() {
        if (this.editText == null) {
            return false;
        }
        boolean hasFocus = this.editText.hasFocus() || endIconView.hasFocus();
        boolean hasText = this.editText.getText().length() > 0;
        boolean hasSuffix = endLayout.suffixText != null;
        return hasFocus && (hasText || hasSuffix);
    }
}
