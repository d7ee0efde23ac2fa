package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Finishes a change animation for one view holder when the animation ends. Kind 0 finishes the
 * item's old holder and any other kind finishes its new holder. Both branches clear the animator's
 * listener and reset the view to full alpha and zero translation. They then report the finish to
 * the ItemAdapter.
 */
public final class ViewAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ItemAdapter holder;
    public final AnimationItem item;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ViewAnimationListener(ItemAdapter holder, AnimationItem item, ViewPropertyAnimator animator, View view, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        AnimationItem item = this.item;
        ItemAdapter holder = this.holder;
        View view = this.view;
        ViewPropertyAnimator animation = this.animator;
        switch (kind) {
            case 0:
                // Clearing the listener stops this callback from firing again when the same
                // ViewPropertyAnimator is reused for the view.
                animation.setListener(null);
                // Resets the properties the change animation moved, so a reused view does not keep
                // a faded or shifted state.
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                // The holder is reported finished and removed from pendingChanges before
                // dispatchAnimationsFinished is called.
                holder.onChangeFinished(item.oldHolder);
                holder.pendingChanges.remove(item.oldHolder);
                holder.dispatchAnimationsFinished();
                break;
            default:
                animation.setListener(null);
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                // Same steps as kind 0, applied to the new holder instead of the old one.
                holder.onChangeFinished(item.newHolder);
                holder.pendingChanges.remove(item.newHolder);
                holder.dispatchAnimationsFinished();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Starting a change needs no work for either holder.
    }
}
