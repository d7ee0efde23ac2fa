/*
 * A vertical, pill-shaped level bar. onDraw builds a rounded outline centred horizontally, fills
 * it with the track paint, then fills the part from a cut-off row down to the bottom in
 * progressColor by intersecting regions. value is read against 100, or against 200 in double mode,
 * where the band between the cut-off and the midpoint is redrawn in secondaryColor. setValue
 * redraws, while setDouble takes effect only at the next draw.
 */
package tv.evrodor.kartinatv.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import tv.evrodor.kartinatv.R;
import unnamed.BuilderHelper;
import unnamed.CommonUtils2;
import unnamed.Compat;

public final class PlayerProgress extends View {
    public final Paint progressPaint = new Paint();

    public final Region progressRegion = new Region();

    public final Region rectRegion = new Region();

    public final Paint trackPaint = new Paint();

    public final Path rectPath = new Path();
    /**
     * Inset of the track from the view's top and bottom edges.
     */
    public final int verticalPadding = CommonUtils2.dpToPx(4);
    public final Region clipRegion = new Region();
    /**
     * Width of the drawn track: onDraw centres a column exactly this wide.
     */
    public final int edgeOffset = CommonUtils2.dpToPx(8);
    public final RectF bounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
    public final int progressColor = getContext().getColor(R.color.blue_50_translucent);
    public final int secondaryColor = getContext().getColor(R.color.white_50_opaque);
    /**
     * Not clamped: 150 in single mode gives a percentage of 1.5, and 150 in double mode gives
     * 0.75.
     */
    public int value = 50;
    /**
     * onDraw resets and rebuilds this path on every draw, so a path passed to setPath has its
     * contents replaced; getPath returns the outline from the last draw.
     */
    public Path path = new Path();
    public boolean doubleProgress;

    public PlayerProgress(Context context) {
        super(context);
        this.trackPaint.setColor(getContext().getColor(R.color.white_20_translucent_min));
        this.trackPaint.setAntiAlias(true);
        this.progressPaint.setAntiAlias(true);
    }

    public PlayerProgress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint track = this.trackPaint;
        track.setColor(getContext().getColor(R.color.white_20_translucent_min));
        this.trackPaint.setAntiAlias(true);
        this.progressPaint.setAntiAlias(true);
    }

    private float getProgressPercent() {
        int n;
        if (this.doubleProgress) {
            n = 200;
        } else {
            n = 100;
        }

        return (float) this.value / (float) n;
    }

    public final Path getPath() {
        return this.path;
    }

    public final void setDouble(boolean b) {
        this.doubleProgress = b;
    }

    public final void setPath(Path path) {
        this.path = path;
    }

    public final void setValue(int value) {
        this.value = value;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Track width always equals edgeOffset: with a 100 px wide view and a 24 px edgeOffset,
        // startX is 38 and endX is 62, giving a track 24 px wide.
        float startX = ((float) getWidth() - this.edgeOffset) / 2.0F;
        float endX = (float) getWidth() - startX;
        int verticalPadding = this.verticalPadding;
        float y0 = (float) verticalPadding;
        float y1 = (float) getHeight() - verticalPadding;
        float trackWidth = endX - startX;
        // The corner radius is half the track width, so middleWidth is 0 and the ends are
        // half-round caps joined by straight sides of length middleHeight.
        float corner = trackWidth / 2.0F;
        float trackHeight = y1 - y0;
        float edge = 2.0F * corner;
        float middleWidth = trackWidth - edge;
        float middleHeight = trackHeight - edge;

        // Rounded outline of the track
        Path p = this.path;
        // The outline starts at the right side, just below the top cap, and runs counter-clockwise
        // through the top, the left side, the bottom and back up.
        p.reset();
        p.moveTo(endX, y0 + corner);
        p.rQuadTo(0.0F, -corner, -corner, -corner);
        p.rLineTo(-middleWidth, 0.0F);
        p.rQuadTo(-corner, 0.0F, -corner, corner);
        p.rLineTo(0.0F, middleHeight);
        p.rQuadTo(0.0F, corner, corner, corner);
        p.rLineTo(middleWidth, 0.0F);
        p.rQuadTo(corner, 0.0F, corner, -corner);
        p.rLineTo(0.0F, -middleHeight);
        p.close();

        canvas.drawPath(this.path, this.trackPaint);
        // Top of the filled part, computed by BuilderHelper.scaledOffset from the percentage, the
        // track height and the padding; the fill runs from here down to y1.
        float clipTop = BuilderHelper.scaledOffset(1.0F, this.getProgressPercent(), trackHeight, verticalPadding);
        RectF bounds = this.bounds;
        bounds.set(startX, clipTop, endX, y1);
        int save = canvas.save();
        canvas.clipRect(bounds);

        try {
            canvas.clipRect(bounds);
        } finally {
            // The clip is undone before any fill is drawn, so the fills below are bounded only by
            // the region intersections.
            canvas.restoreToCount(save);
        }

        int startXi = (int) startX;
        int clipTopi = (int) clipTop;
        int endXi = (int) endX;
        int y1i = (int) y1;
        Region clipRegion = this.clipRegion;
        // Region works in integers, so the fill bounds are truncated from the float values.
        clipRegion.set(startXi, clipTopi, endXi, y1i);
        Region progressRegion = this.progressRegion;
        // Setting the region from the outline with a clip region keeps only the part of the
        // outline inside the clip rectangle.
        progressRegion.setPath(p, clipRegion);

        float rectLeft = bounds.left;
        float rectTop = bounds.top;
        Path rectPath = this.rectPath;
        rectPath.moveTo(rectLeft, rectTop);
        rectPath.lineTo(bounds.right, bounds.top);
        rectPath.lineTo(bounds.right, bounds.bottom);
        rectPath.lineTo(bounds.left, bounds.bottom);
        rectPath.close();

        Region rectRegion = this.rectRegion;
        rectRegion.setPath(rectPath, clipRegion);
        // Intersecting with the rectangle region limits the fill to both the rounded outline and
        // the cut-off rectangle.
        progressRegion.op(rectRegion, Region.Op.INTERSECT);

        int progressColor = this.progressColor;
        Paint progressPaint = this.progressPaint;
        progressPaint.setColor(progressColor);
        canvas.drawPath(progressRegion.getBoundaryPath(), progressPaint);
        // In double mode the upper half of the range is drawn in the secondary colour
        if (this.doubleProgress) {
            // In double mode value 150 gives 0.75, which passes; the band from clipTop down to the
            // track's vertical midpoint is then refilled in secondaryColor over the first fill.
            if ((double) this.getProgressPercent() > ((double) 0.5F)) {
                float progressMiddleY = 0.5F * trackHeight + verticalPadding;
                bounds.set(startX, clipTop, endX, progressMiddleY);
                clipRegion.set(startXi, clipTopi, endXi, (int) progressMiddleY);
                progressRegion.setPath(this.path, clipRegion);
                rectPath.moveTo(bounds.left, bounds.top);
                rectPath.lineTo(bounds.right, bounds.top);
                rectPath.lineTo(bounds.right, bounds.bottom);
                rectPath.lineTo(bounds.left, bounds.bottom);
                rectPath.close();
                this.rectRegion.setPath(rectPath, clipRegion);
                progressRegion.op(rectRegion, Region.Op.INTERSECT);
                progressPaint.setColor(this.secondaryColor);
                canvas.drawPath(progressRegion.getBoundaryPath(), progressPaint);
            }
        }

        super.onDraw(canvas);
    }
}
