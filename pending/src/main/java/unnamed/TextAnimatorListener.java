/*
 * Keeps a TextView's text and the registry of its running animators in step across one animation.
 * On start, the animator is recorded in the shared per-view map of active animations. On end or
 * cancel, the final text is applied and the animator is removed. An end also starts nextAnimator,
 * chaining the animations; a cancel resets the animated text instead, so the chain stops there.
 */
package unnamed;

import com.github.razir.progressbutton.ProgressButtonHolderKt;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.SpannableString;
import android.widget.TextView;

import java.util.List;
import java.util.WeakHashMap;

public final class TextAnimatorListener implements Animator.AnimatorListener {
    public final TextView textView;
    public final SpannableString text;
    public final ObjectAnimator nextAnimator;

    public TextAnimatorListener(TextView textView, SpannableString spannableString, ObjectAnimator objectAnimator) {
        this.textView = textView;
        this.text = spannableString;
        this.nextAnimator = objectAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // getClass() serves only to throw NullPointerException for a null animator; the other
        // callbacks do the same.
        animator.getClass();
        TextView textView = this.textView;
        textView.setText(this.text);
        MathRounder.resetAnimatedText(textView);
        MathRounder.removeAnimator(textView, animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        animator.getClass();
        TextView textView = this.textView;
        textView.setText(this.text);
        this.nextAnimator.start();
        MathRounder.removeAnimator(textView, animator);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        animator.getClass();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        animator.getClass();
        TextView textView = this.textView;
        WeakHashMap weakHashMap = ProgressButtonHolderKt.getActiveAnimations();
        // A view already in the map has the animator appended; if its key maps to null, nothing is
        // recorded.
        if (weakHashMap.containsKey(textView)) {
            List list = (List) weakHashMap.get(textView);
            if (list != null) {
                list.add(animator);
                return;
            }
            return;
        }
        // This is the first animator for this view, so a new mutable list holding just this
        // animator is stored.
        weakHashMap.put(textView, ArrayUtils.newMutableList(new Animator[]{animator}));
    }
}
