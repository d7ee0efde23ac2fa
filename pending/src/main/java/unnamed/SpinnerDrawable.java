/*
 * Draws a circular progress spinner: when the bounds are non-empty, the drawable is visible and
 * the canvas clip is non-empty, it paints the indicator through a paint set, then an optional
 * track arc, then each segment of an animation cycle with a newly chosen color. When a progress
 * state exists and the system animator duration scale is zero, both drawing and visibility changes
 * go to a static fallback drawable tinted with the first indicator color. The intrinsic width and
 * height both come from the paint set's size, and setVisible resets or restarts the animation
 * cycle.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.provider.Settings;

import java.util.ArrayList;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SpinnerDrawable extends BaseSpinnerDrawable {
    /**
     * Ordered segment list read on every frame; the track path reads its first and last entries,
     * so it must hold at least one segment whenever the track is enabled and not full.
     */
    public AnimationCycle cycle;
    public FallbackDrawable fallback;
    public SpinnerPaintSet paintSet;

    @Override
    public final void draw(Canvas canvas) {
        FallbackDrawable fallbackDrawable;
        // getClipBounds fills clipBounds and returns false for an empty clip, so nothing is drawn
        // when the visible area is empty.
        if (!getBounds().isEmpty() && isVisible() && canvas.getClipBounds(this.clipBounds)) {
            MutableSharedFlow progressState = this.progressState;
            SpinnerConfig spinnerConfig = this.config;
            // With animations turned off system-wide, the static fallback is drawn instead.
            if (progressState != null && Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f && (fallbackDrawable = this.fallback) != null) {
                fallbackDrawable.setBounds(getBounds());
                this.fallback.setTint(spinnerConfig.indicatorColors[0]);
                this.fallback.draw(canvas);
                return;
            }
            // Paired with the restore after the segment loop, so any canvas state changed while
            // drawing is undone before returning.
            canvas.save();
            SpinnerPaintSet spinnerPaintSet = this.paintSet;
            Rect bounds = getBounds();
            float currentProgress = currentProgress();
            ValueAnimator rotationAnimator = this.rotationAnimator;
            boolean rotating = rotationAnimator != null && rotationAnimator.isRunning();
            ValueAnimator sweepAnimator = this.sweepAnimator;
            spinnerPaintSet.draw(canvas, bounds, currentProgress, rotating, sweepAnimator != null && sweepAnimator.isRunning());
            int trackColor = spinnerConfig.trackColor;
            int alpha = this.alpha;
            boolean trackEnabled = (spinnerConfig instanceof SpinnerConfig) && spinnerConfig.trackCornerRadius;
            // fullTrack paints one arc over the whole circle (0 to 1) with color 0 when trackColor
            // is 0 and the config is not finished; otherwise an enabled track is drawn as gap arcs
            // in trackColor between segments.
            boolean fullTrack = trackEnabled && trackColor == 0 && !spinnerConfig.isFinished(false);
            Paint paint = this.arcPaint;
            if (fullTrack) {
                this.paintSet.drawArc(canvas, paint, 0.0f, 1.0f, spinnerConfig.indicatorWidth, alpha, 0);
            } else if (trackEnabled) {
                SpinnerSegment first = (SpinnerSegment) ((ArrayList) this.cycle.segments).get(0);
                ArrayList segments = (ArrayList) this.cycle.segments;
                SpinnerSegment last = (SpinnerSegment) segments.get(segments.size() - 1);
                canvas.save();
                // The closing gap runs from the last segment's start to just past the first
                // segment's end, drawn in the last segment's rotated frame and then restored.
                canvas.rotate(last.rotation);
                this.paintSet.drawArc(canvas, paint, last.startAngle, first.endAngle + 1.0f, spinnerConfig.indicatorWidth, alpha, trackColor);
                canvas.restore();
            }
            for (int i = 0; i < ((ArrayList) this.cycle.segments).size(); i++) {
                SpinnerSegment segment = (SpinnerSegment) ((ArrayList) this.cycle.segments).get(i);
                // Colors are reassigned on every frame, so each segment takes whatever nextColor
                // yields at draw time.
                segment.color = nextColor();
                this.paintSet.drawSegment(canvas, paint, segment, alpha);
                // Gaps join the previous segment's start to this segment's end, so n segments give
                // n-1 gaps here plus the closing gap drawn above; with 3 segments that is 2 here
                // and 1 above.
                if (i > 0 && !fullTrack && trackEnabled) {
                    SpinnerSegment previous = (SpinnerSegment) ((ArrayList) this.cycle.segments).get(i - 1);
                    this.paintSet.drawArc(canvas, paint, previous.startAngle, segment.endAngle, spinnerConfig.indicatorWidth, alpha, trackColor);
                }
            }
            canvas.restore();
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.paintSet.getSize();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.paintSet.getSize();
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart, boolean animate) {
        boolean changed = super.setVisible(visible, restart, animate);
        // With animations disabled and a fallback present, visibility is forwarded to the
        // fallback, and its result replaces the superclass result without touching the cycle.
        if (this.progressState != null && Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f) {
            FallbackDrawable fallbackDrawable = this.fallback;
            if (fallbackDrawable != null) {
                return fallbackDrawable.setVisible(visible, restart);
            }
        }
        // A spinner that is not running has its cycle reset even while becoming visible; it
        // restarts only when visible and animate are both true.
        if (!isRunning()) {
            this.cycle.reset();
        }
        if (visible && animate) {
            this.cycle.restart();
        }
        return changed;
    }

    public SpinnerDrawable(Context context, SpinnerConfig config) {
        super(context, config);
    }
}
