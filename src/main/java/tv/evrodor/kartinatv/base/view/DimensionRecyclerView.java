/*
 * A RecyclerView for Epoxy lists that is not focusable or clickable and shows no scrollbars or
 * overscroll. onInterceptTouchEvent sums the absolute horizontal and vertical movement since the
 * last press. While the horizontal total is larger it refuses to intercept, so children keep
 * horizontal drags. When the view is detached, a stored EpoxyAsyncController is told to drop its
 * callback.
 */
package tv.evrodor.kartinatv.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import tv.evrodor.kartinatv.base.binding.list.EpoxyAsyncController;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyController;

public final class DimensionRecyclerView extends EpoxyRecyclerView {
    /**
     * Stored only here: setEpoxyController does not pass it to the list, and the field is read
     * only on detach.
     */
    public EpoxyController epoxyController;
    /**
     * Totals of absolute per-move deltas since the last ACTION_DOWN, so back-and-forth motion adds
     * up rather than cancelling.
     */
    public float accumulatedDx;
    public float accumulatedDy;
    public float lastX;
    public float lastY;
    public DimensionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        setClickable(false);
        setClipToPadding(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // 2 is View.OVER_SCROLL_NEVER.
        setOverScrollMode(2);
    }

    public DimensionRecyclerView(Context context, AttributeSet attrs, int defStyleFlags) {
        // Bit 2 discards attrs; the int is not used as a style otherwise.
        this(context, (defStyleFlags & 2) != 0 ? null : attrs);
    }

    public DimensionRecyclerView(Context context) {
        // 6 has bit 2 set, so this builds the view with null attrs.
        this(context, null, 6);
    }

    public final EpoxyController getEpoxyController() {
        return this.epoxyController;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EpoxyController modelController = this.epoxyController;
        // Any other controller type is left untouched.
        EpoxyAsyncController epoxyAsyncController = modelController instanceof EpoxyAsyncController ? (EpoxyAsyncController) modelController : null;
        if (epoxyAsyncController != null) {
            epoxyAsyncController.onDestroyView();
        }
    }

    public final void setEpoxyController(EpoxyController value) {
        this.epoxyController = value;
    }

    // Horizontal drags are left to the children; mostly vertical ones may be intercepted.
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN resets both totals and the reference point for the new gesture.
            case 0:
                this.accumulatedDy = 0.0f;
                this.accumulatedDx = 0.0f;
                this.lastX = event.getX();
                this.lastY = event.getY();
                break;
            // ACTION_MOVE. Example: moves of (5, 1) and then (4, 2) give dx 9 and dy 3, so the
            // method returns false without asking super.
            case 2:
                float currentX = event.getX();
                float currentY = event.getY();
                this.accumulatedDx += Math.abs(currentX - this.lastX);
                this.accumulatedDy += Math.abs(currentY - this.lastY);
                this.lastX = currentX;
                this.lastY = currentY;
                // A tie, or more vertical travel, falls through to the normal RecyclerView
                // decision.
                if (this.accumulatedDx > this.accumulatedDy) return false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
