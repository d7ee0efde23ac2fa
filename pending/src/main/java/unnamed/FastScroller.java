/*
 * Draws and runs fast-scroll thumbs and tracks over a cy0 view, fading them in and out with one
 * ValueAnimator. The constructor sizes the bars from the drawables, wires the fade listeners,
 * registers itself with the view through h and the H list, and adds a scroll listener to A0. Each
 * draw call b first compares the cached size with the view; on a change it stores the new size and
 * resets to state 0 instead of drawing. setState moves among states 0, 1 and 2, showing the bars
 * and posting hideRunnable with a delay so they hide once activity stops.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.ArrayList;

public final class FastScroller extends sf3 {
    public static final int[] EMPTY_STATE = new int[0];
    public static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
    /**
     * Fade phase: in 0 nothing is drawn and show starts a fade-in; show sets 1; in 3 show cancels
     * the running animation first; for any other value show does nothing.
     */
    public int animationState;
    public final DispatchRunnable hideRunnable;
    public final int horizontalThumbHeight;
    public int horizontalThumbWidth;
    public int horizontalThumbCenterX;
    public final int horizontalTrackHeight;
    public final StateListDrawable horizontalThumb;
    public final Drawable horizontalTrack;
    public final StateListDrawable verticalThumb;
    public final Drawable verticalTrack;
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public int verticalThumbHeight;
    public int verticalThumbCenterY;
    public final int scrollbarMargin;
    public final int minimumScrollRange;
    public cy0 recyclerView;
    public int previousScrollState = 0;
    public int scrollState = 0;
    public final int[] verticalRange = new int[2];
    public final int[] horizontalRange = new int[2];
    /**
     * The value runs from 0 to 1; show restarts it from its current value toward 1, so a partly
     * faded bar fades back in from where it was.
     */
    public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public boolean verticalVisible = false;
    public boolean horizontalVisible = false;
    public int width = 0;
    public int height = 0;
    public float verticalDragStartY;
    public float horizontalDragStartX;

    public FastScroller(cy0 view, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable, int defaultWidth, int margin, int minimumRange) {
        this.animationState = 0;
        this.hideRunnable = new DispatchRunnable(6, this);
        ScrollerScrollListener scrollListener = new ScrollerScrollListener(this);
        this.verticalThumb = verticalThumbDrawable;
        this.verticalTrack = verticalTrackDrawable;
        this.horizontalThumb = horizontalThumbDrawable;
        this.horizontalTrack = horizontalTrackDrawable;
        // Each size is the larger of defaultWidth and the drawable's intrinsic width; for example,
        // defaultWidth 8 with a thumb 12 px wide gives 12.
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
        this.scrollbarMargin = margin;
        this.minimumScrollRange = minimumRange;
        verticalThumbDrawable.setAlpha(255);
        verticalTrackDrawable.setAlpha(255);
        this.fadeAnimator.addListener(new FadeAnimatorListener(this));
        this.fadeAnimator.addUpdateListener(new AnimatorUpdateDispatcher(1, this));
        // recyclerView is still null here, so the early return is taken only when view is null,
        // and in that case nothing is attached.
        jg3 currentView = this.recyclerView;
        if (currentView == view) {
            return;
        }
        // Detach from the previously attached view before attaching to the new one
        if (currentView != null) {
            currentView.e0(this);
            jg3 previousView = this.recyclerView;
            previousView.H.remove(this);
            if (previousView.I == this) {
                previousView.I = null;
            }
            ArrayList previousListeners = this.recyclerView.A0;
            if (previousListeners != null) {
                previousListeners.remove(scrollListener);
            }
            // A pending hide posted to the old view has to be removed from that view, since
            // removing it from the new view would not reach it.
            this.recyclerView.removeCallbacks(this.hideRunnable);
        }
        this.recyclerView = view;
        view.h(this);
        this.recyclerView.H.add(this);
        jg3 attachedView = this.recyclerView;
        ArrayList scrollListeners = attachedView.A0;
        // A0 is created lazily, so the first scroll listener added to a view also allocates its
        // list.
        if (scrollListeners == null) {
            scrollListeners = new ArrayList();
            attachedView.A0 = scrollListeners;
        }
        scrollListeners.add(scrollListener);
    }

    // Converts a thumb drag into a content scroll delta; returns 0 when the result would leave the scrollable range
    public static int computeScrollOffset(float oldDragPosition, float newDragPosition, int[] scrollbarRange, int scrollRange, int scrollOffset, int viewLength) {
        int rangeLength = scrollbarRange[1] - scrollbarRange[0];
        // A zero-length range would divide by zero, so no scroll is produced.
        if (rangeLength == 0) {
            return 0;
        }
        // Example: a range of 100..500 gives rangeLength 400, and scrollRange 2000 with viewLength
        // 400 gives maxScroll 1600, so a 50 px drag yields (50/400)*1600 = 200, truncated toward
        // zero by the int cast.
        int maxScroll = scrollRange - viewLength;
        int delta = (int) (((newDragPosition - oldDragPosition) / rangeLength) * maxScroll);
        int newOffset = scrollOffset + delta;
        // The delta is dropped rather than clamped, so a drag that would overshoot either end
        // moves nothing; an offset of exactly maxScroll also counts as out of range.
        if (newOffset >= maxScroll || newOffset < 0) {
            return 0;
        }
        return delta;
    }

    public final void show() {
        int state = this.animationState;
        ValueAnimator animator = this.fadeAnimator;
        // From 0 a fade-in starts; from 3 the running animation is cancelled and turned back
        // toward 1; for any other value the method returns without touching the animator.
        if (state != 0) {
            if (state != 3) {
                return;
            } else {
                animator.cancel();
            }
        }
        this.animationState = 1;
        // The current animated value is read before start, so the new fade begins at whatever
        // value the last animation left, not necessarily at 0.
        animator.setFloatValues(((Float) animator.getAnimatedValue()).floatValue(), 1.0f);
        animator.setDuration(500L);
        animator.setStartDelay(0L);
        animator.start();
    }

    public final boolean isPointOnVerticalThumb(float x, float y) {
        // In right-to-left layout (direction 1) the vertical thumb sits at the left edge, so x
        // must be no more than verticalThumbWidth; otherwise x must lie within that width of the
        // right edge. For y, centerY 300 with height 80 accepts 260 to 340.
        if (this.recyclerView.getLayoutDirection() == 1) {
            if (x > this.verticalThumbWidth) {
                return false;
            }
        } else if (x < this.width - this.verticalThumbWidth) {
            return false;
        }
        int centerY = this.verticalThumbCenterY;
        int halfHeight = this.verticalThumbHeight / 2;
        return y >= ((float) (centerY - halfHeight)) && y <= ((float) (halfHeight + centerY));
    }

    public final boolean isPointOnHorizontalThumb(float x, float y) {
        // Only the bottom band of horizontalThumbHeight is tested, with no layout-direction check,
        // and x must lie within half the thumb width of horizontalThumbCenterX.
        return y >= ((float) (this.height - this.horizontalThumbHeight)) && x >= ((float) (this.horizontalThumbCenterX - (this.horizontalThumbWidth / 2))) && x <= ((float) ((this.horizontalThumbWidth / 2) + this.horizontalThumbCenterX));
    }

    public final void setState(int state) {
        cy0 view = this.recyclerView;
        DispatchRunnable runnable = this.hideRunnable;
        Drawable thumb = this.verticalThumb;
        // Entering state 2 from another state shows the pressed thumb and cancels any pending
        // hide, so the bars stay up while in state 2.
        if (state == 2 && this.scrollState != 2) {
            thumb.setState(PRESSED_STATE);
            view.removeCallbacks(runnable);
        }
        // State 0 only invalidates the view; every non-zero state calls show, which acts only when
        // the fade phase is 0 or 3.
        if (state == 0) {
            view.invalidate();
        } else {
            show();
        }
        // Schedule hiding the scrollbars after a drag ends or while merely visible
        if (this.scrollState == 2 && state != 2) {
            thumb.setState(EMPTY_STATE);
            view.removeCallbacks(runnable);
            view.postDelayed(runnable, 1200L);
        } else if (state == 1) {
            view.removeCallbacks(runnable);
            view.postDelayed(runnable, 1500L);
        }
        // scrollState is written last because the checks above compare the new state with the old
        // one.
        this.scrollState = state;
    }

    @Override
    public final void b(Canvas canvas, jg3 parent, fg3 state) {
        int width = this.width;
        cy0 view = this.recyclerView;
        // Drawing happens only when the cached width and height match the view; on a mismatch this
        // frame is skipped, the new size is stored and the state is reset to 0.
        if (width == view.getWidth() && this.height == view.getHeight()) {
            if (this.animationState != 0) {
                Drawable horizontalTrack = this.horizontalTrack;
                Drawable horizontalThumb = this.horizontalThumb;
                Drawable verticalTrack = this.verticalTrack;
                Drawable verticalThumb = this.verticalThumb;
                if (this.verticalVisible) {
                    int viewWidth = this.width;
                    int thumbWidth = this.verticalThumbWidth;
                    int left = viewWidth - thumbWidth;
                    int centerY = this.verticalThumbCenterY;
                    int thumbHeight = this.verticalThumbHeight;
                    int top = centerY - (thumbHeight / 2);
                    verticalThumb.setBounds(0, 0, thumbWidth, thumbHeight);
                    verticalTrack.setBounds(0, 0, this.verticalTrackWidth, this.height);
                    // In right-to-left layout the track is drawn at x 0, and the thumb is mirrored
                    // by translating by thumbWidth and then scaling x by -1, so it still covers
                    // 0..thumbWidth; the scale and translate are then undone in reverse order to
                    // restore the canvas.
                    if (view.getLayoutDirection() == 1) {
                        verticalTrack.draw(canvas);
                        canvas.translate(thumbWidth, top);
                        canvas.scale(-1.0f, 1.0f);
                        verticalThumb.draw(canvas);
                        canvas.scale(-1.0f, 1.0f);
                        canvas.translate(-thumbWidth, -top);
                    } else {
                        // In left-to-right layout the canvas is shifted to width minus thumbWidth
                        // for both track and thumb, and the final translate undoes both shifts
                        // together.
                        canvas.translate(left, 0.0f);
                        verticalTrack.draw(canvas);
                        canvas.translate(0.0f, top);
                        verticalThumb.draw(canvas);
                        canvas.translate(-left, -top);
                    }
                }
                if (this.horizontalVisible) {
                    int viewHeight = this.height;
                    int thumbHeight = this.horizontalThumbHeight;
                    int top = viewHeight - thumbHeight;
                    int centerX = this.horizontalThumbCenterX;
                    int thumbWidth = this.horizontalThumbWidth;
                    int left = centerX - (thumbWidth / 2);
                    horizontalThumb.setBounds(0, 0, thumbWidth, thumbHeight);
                    horizontalTrack.setBounds(0, 0, this.width, this.horizontalTrackHeight);
                    canvas.translate(0.0f, top);
                    horizontalTrack.draw(canvas);
                    canvas.translate(left, 0.0f);
                    horizontalThumb.draw(canvas);
                    canvas.translate(-left, -top);
                    // The horizontal bar is drawn after the vertical one, so it paints on top
                    // where the two meet in the corner.
                    return;
                }
                return;
            }
            return;
        }
        this.width = view.getWidth();
        this.height = view.getHeight();
        // setState(0) invalidates the view, so the next draw call finds matching sizes and can
        // draw.
        setState(0);
    }
}
