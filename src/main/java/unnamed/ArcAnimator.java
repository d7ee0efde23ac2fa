/*
 * Tracks motion along a quarter of an ellipse over a span of time. updateAngle turns a time into
 * an angle between 0 and π/2 through the lookup table and stores its sine and cosine. getCenterX,
 * getCenterY and the tangent getters read those stored values, so updateAngle must run first for
 * each time. interpolateX and interpolateY give straight-line motion between the start and end
 * points.
 */
package unnamed;

public final class ArcAnimator {

    public static final double[] QUARTER_SINE_TABLE;
    public double[] table;
    public double startX;
    public double startY;
    public double centerX;
    public double centerY;
    public double radiusX;
    public double radiusY;
    public double cosAngle;
    public double sinAngle;
    public double startTime;
    public double endTime;
    public double endX;
    public double endY;
    public boolean finished;
    public boolean reversed;
    public double arcLength;
    public double rate;
    public double offset;

    static {
        QUARTER_SINE_TABLE = new double[91];
    }

    // Velocity along the ellipse, scaled to the arc speed.
    public final double getTangentX() {
        // Derivative of the position with respect to the angle, (radiusX cos, -radiusY sin),
        // rescaled so its length equals arcLength; reversed flips its direction.
        double dx = radiusX * cosAngle;
        double dy = -radiusY * sinAngle;
        double length = Math.hypot(dx, dy);
        double scale = arcLength / length;
        if (reversed) {
            return -dx * scale;
        } else {
            return dx * scale;
        }
    }

    public final double getTangentY() {
        double dx = radiusX * cosAngle;
        double dy = -radiusY * sinAngle;
        double length = Math.hypot(dx, dy);
        double scale = arcLength / length;
        if (reversed) {
            return -dy * scale;
        } else {
            return dy * scale;
        }
    }

    public final double interpolateX(double time) {
        // Progress is not clamped, so times outside the span extrapolate past the endpoints; with
        // startTime 0 and rate 0.5, time 1 gives the midpoint.
        double progress = (time - startTime) * rate;
        return (endX - startX) * progress + startX;
    }

    public final double interpolateY(double time) {
        double progress = (time - startTime) * rate;
        return (endY - startY) * progress + startY;
    }

    public final double getCenterX() {
        // Point on the ellipse, with x following sin and y following cos, so angle 0 sits at
        // (centerX, centerY + radiusY).
        return centerX + radiusX * sinAngle;
    }

    public final double getCenterY() {
        return centerY + radiusY * cosAngle;
    }

    public final void updateAngle(double time) {
        double t;
        if (reversed) {
            // When reversed, progress counts from endTime instead of from startTime.
            t = (endTime - time) * rate;
        } else {
            t = (time - startTime) * rate;
        }

        // Map the clamped progress through the lookup table.
        double fraction;
        if (t <= 0.0) {
            fraction = 0.0;
        } else if (t >= 1.0) {
            fraction = 1.0;
        } else {
            // Interpolates linearly between neighbouring entries. A t strictly between 0 and 1
            // keeps index at most table.length - 2, so index + 1 stays in range; with 91 entries,
            // t = 0.25 gives scaled 22.5, halfway between entries 22 and 23.
            double scaled = t * (table.length - 1);
            int index = (int) scaled;
            double base = table[index];
            double nextVal = table[index + 1];
            double ratio = scaled - index;
            fraction = base + (nextVal - base) * ratio;
        }

        double radians = fraction * 1.5707963267948966;
        sinAngle = Math.sin(radians);
        cosAngle = Math.cos(radians);
    }
}
