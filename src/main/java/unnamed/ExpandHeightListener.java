/*
 * Animator listener that sets an expandable text's height to the animator's current Integer value
 * on each frame. The type chosen at construction does not change the result, since both branches
 * set the height in the same way.
 */
package unnamed;

import android.animation.ValueAnimator;

import tv.evrodor.kartinatv.base.view.ExpandableText;

public final class ExpandHeightListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final ExpandableText text;

    public ExpandHeightListener(ExpandableText expandableText, int i) {
        this.type = i;
        this.text = expandableText;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.type) {
            case 0:
                ExpandableText expandableText = this.text;
                Object animatedValue = animation.getAnimatedValue();
                // The animator must produce Integer values, as with ValueAnimator.ofInt, or this
                // cast fails.
                expandableText.setHeight(((Integer) animatedValue).intValue());
                return;
            default:
                ExpandableText expandableText2 = this.text;
                Object animatedValue2 = animation.getAnimatedValue();
                expandableText2.setHeight(((Integer) animatedValue2).intValue());
                return;
        }
    }
}
