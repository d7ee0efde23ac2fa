/*
 * Runs when an ExpandableText height animation ends and settles the view's final state: the
 * expanded flag, the collapsed line limit after a collapse, unbounded height limits and a cleared
 * animating flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import tv.evrodor.kartinatv.base.view.ExpandableText;

/**
 * Ends an ExpandableText animation: type 0 finishes a collapse, type 1 an expand. The height fixed
 * frame by frame during the animation is released again, so the text wraps its content.
 */
public final class ExpandStateListener extends AnimatorListenerAdapter {
    public final int type;
    public final ExpandableText text;

    public ExpandStateListener(ExpandableText expandableText, int i) {
        this.type = i;
        this.text = expandableText;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ExpandableText text = this.text;
        // Any type other than 0 is treated as the end of an expand.
        if (this.type == 0) {
            text.setMaxLines(text.collapsedMaxLines);
            text.expanded = false;
        } else {
            text.expanded = true;
        }
        // Zero min height and an unbounded max height let the view measure to its content again.
        text.setMinHeight(0);
        text.setMaxHeight(Integer.MAX_VALUE);
        // Cleared last, once the other fields hold their final values.
        text.isAnimating = false;
    }
}
