/*
 * A MotionLayout that keeps its transition and target progress across configuration changes and
 * saved-state restore, and observes touches without taking them from its children. Both paths
 * capture the start state, end state and target position, then reapply them with setTransition
 * followed by setProgress, so the progress applies to the restored transition rather than the
 * previous one.
 */
package tv.evrodor.kartinatv.player.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import androidx.constraintlayout.motion.widget.MotionLayout;
import unnamed.BuilderHelper;
import unnamed.SavedStateData;

public final class PlayerMotionLayout extends MotionLayout {

    public PlayerMotionLayout(final Context context) {
        this(context, null, 6);
    }

    public PlayerMotionLayout(final Context context, final AttributeSet set) {
        this(context, set, 4);
    }

    /**
     * As in the other constructors' flag handling, bit 2 discards attrs; MotionLayout reads the
     * scene (app:layoutDescription), current state and progress from the rest.
     */
    public PlayerMotionLayout(final Context context, AttributeSet set, final int flags) {
        super(context, (flags & 2) != 0 ? null : set, 0);
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Read after the superclass has handled the change, then reapplied so the layout stays on
        // the same transition and at the same progress.
        final int startState = this.getStartState();
        final int endState = this.getEndState();
        final float targetPosition = this.getTargetPosition();
        this.setTransition(startState, endState);
        this.setProgress(targetPosition);
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        // Every event is fed to this layout's own onTouchEvent, yet false is returned, so children
        // still receive the event.
        this.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable parcelable) {
        SavedStateData savedStateData;
        // Any other Parcelable is passed to the superclass unchanged, with no transition or
        // progress to reapply.
        if (parcelable instanceof SavedStateData) {
            savedStateData = (SavedStateData) parcelable;
        } else {
            savedStateData = null;
        }

        if (savedStateData == null) {
            super.onRestoreInstanceState(parcelable);
            return;
        }

        // The wrapped superState is restored first; index and count hold the start and end state
        // ids and scale holds the target position, as onSaveInstanceState writes them.
        super.onRestoreInstanceState(savedStateData.superState);
        this.setTransition(savedStateData.index, savedStateData.count);
        this.setProgress(savedStateData.scale);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return new SavedStateData(super.onSaveInstanceState(), this.getStartState(), this.getEndState(), this.getTargetPosition());
    }
}
