/*
 * Animator listener for one item view whose translation is animated. Cancelling puts the view back
 * on the axes that were offset, and ending detaches the listener and releases the holder from the
 * animator's pending set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final int deltaX;
    public final BaseItemAnimator holder;
    public final ViewPropertyAnimator animator;
    public final int deltaY;
    public final ItemViewHolder viewHolder;
    public final View view;

    public ItemAnimatorListener(BaseItemAnimator baseItemAnimator, ItemViewHolder viewHolder, int deltaX, View view, int deltaY, ViewPropertyAnimator animator) {
        this.holder = baseItemAnimator;
        this.viewHolder = viewHolder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animator = animator;
    }

    public void onAnimationCancel(Animator animator) {
        int i = deltaX;
        View view = this.view;
        if (i != 0) {
            // Only axes with a non-zero delta were offset, so the other axis is left as it is.
            view.setTranslationX(0.0f);
        }
        if (deltaY != 0) {
            view.setTranslationY(0.0f);
        }
    }

    public void onAnimationEnd(Animator animator) {
        // The listener is detached first so later animations on the same ViewPropertyAnimator do
        // not call back into it; the holder is then dropped from pending before i runs.
        this.animator.setListener(null);
        BaseItemAnimator baseItemAnimator = this.holder;
        ItemViewHolder viewHolder = this.viewHolder;
        baseItemAnimator.c(viewHolder);
        baseItemAnimator.pending.remove(viewHolder);
        baseItemAnimator.i();
    }

    public void onAnimationStart(Animator animator) {
        this.holder.getClass();
    }
}
