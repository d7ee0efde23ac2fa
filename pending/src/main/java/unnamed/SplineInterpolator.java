/*
 * Evaluates a multi-component curve that joins the stored values with straight lines between the
 * knots. The scalar interpolate reads only the first component, while interpolateInto and
 * interpolateFloats blend every component with the same weight. Outside the knot range, each
 * evaluator starts from the end value and adds the end segment's slope times the distance. The
 * array variants get those per-component slopes from derivativeInto, written into the shared
 * derivatives buffer. The knots, values and derivatives fields must all be set before any
 * evaluation call, with one values row per knot.
 */
package unnamed;
import androidx.constraintlayout.core.motion.utils.CurveFit;

// Piecewise-linear curve through the knots; outside them it extends the end segments' slopes.
public final class SplineInterpolator extends CurveFit {
    /**
     * Every lookup walks these in increasing order, and values[i] holds the components at
     * knots[i].
     */
    public double[] knots;

    /**
     * Scratch buffer that interpolateInto and interpolateFloats pass to derivativeInto, so each
     * call outside the range overwrites it; it needs at least values[0].length slots.
     */
    public double[] derivatives;

    /**
     * Every row is read up to values[0].length, so all rows need that many components.
     */
    public double[][] values;

    /**
     * Slope of the first value component on the segment that holds p0. p0 is clamped to the knot
     * range first, so points outside get the end segment's slope. Knots must be increasing; with a
     * single knot the loop never runs and the result is 0.
     */
    public final double segmentSlope(double p0) {
        final double[] value = this.knots;
        int v2 = value.length;
        if (p0 < value[0]) {
            p0 = value[0];
        } else if (p0 >= value[v2 - 1]) {
            p0 = value[v2 - 1];
        }

        for (v2 = 0; v2 < value.length - 1; ++v2) {
            // Uses <=, so a point exactly on an inner knot takes the segment to its left, e.g.
            // knots {0, 1, 3} with p0 = 1 uses 0..1.
            if (p0 <= value[v2 + 1]) {
                final double v4 = value[v2 + 1] - value[v2];
                return (this.values[v2 + 1][0] - this.values[v2][0]) / v4;
            }
        }

        return 0.0;
    }

    @Override
    public double interpolate(double t) {
        final double[][] value = this.values;
        final double[] knots = this.knots;
        final int n = knots.length;
        // Below the first knot the line is continued, e.g. knots {0, 2}, values {0, 4} and t = -1
        // give -1 * 2 + 0 = -2.
        if (t <= knots[0]) {
            final double x = knots[0];
            return (t - x) * this.segmentSlope(x) + value[0][0];
        }
        if (t >= knots[n - 1]) {
            final double v1 = knots[n - 1];
            return (t - v1) * this.segmentSlope(v1) + value[n - 1][0];
        }
        for (int j = 0; j < n - 1; ++j) {
            // An exact knot hit returns the stored value with no arithmetic.
            if (t == knots[j]) {
                return value[j][0];
            }
            // The first knot above t closes the segment; since t lies strictly between the end
            // knots here, one is found for any non-NaN t.
            if (t < knots[j + 1]) {
                final double v2 = knots[j];
                // Fraction of the way through the segment, e.g. knots {0, 2, 6} and t = 3 give (3
                // - 2) / 4 = 0.25, so the result is 0.25 of values[2] plus 0.75 of values[1].
                final double v3 = (t - v2) / (knots[j + 1] - v2);
                return v3 * value[j + 1][0] + (1.0 - v3) * value[j][0];
            }
        }
        // Reached only when every comparison fails, as with a NaN t.
        return 0.0;
    }

    @Override
    public void interpolateInto(double t, final double[] data) {
        final double[] fakeSecondDerivative = this.derivatives;
        final double[] knots = this.knots;
        final int length = knots.length;
        final double[][] values = this.values;
        final int length2 = values[0].length;
        if (t <= knots[0]) {
            double v4 = knots[0];
            // Fills the shared buffer with the first segment's per-component slopes, because
            // derivativeInto clamps x to the knot range.
            this.derivativeInto(v4, fakeSecondDerivative);
            v4 = knots[0];
            for (int i = 0; i < length2; ++i) {
                data[i] = values[0][i] + (t - v4) * fakeSecondDerivative[i];
            }
        } else if (t >= knots[length - 1]) {
            final int n = length - 1;
            final double v5 = knots[n];
            this.derivativeInto(v5, fakeSecondDerivative);
            final double v6 = knots[n];
            for (int j = 0; j < length2; ++j) {
                data[j] = values[n][j] + (t - v6) * fakeSecondDerivative[j];
            }
        } else {
            for (int k = 0; k < length - 1; ++k) {
                if (t == knots[k]) {
                    for (int l = 0; l < length2; ++l) {
                        data[l] = values[k][l];
                    }
                }
                if (t < knots[k + 1]) {
                    final double v7 = knots[k];
                    // Same blend weight as interpolate, applied to every component.
                    final double v8 = (t - v7) / (knots[k + 1] - v7);
                    for (int l2 = 0; l2 < length2; ++l2) {
                        data[l2] = values[k + 1][l2] * v8 + (1.0 - v8) * values[k][l2];
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void interpolateFloats(double t, final float[] data) {
        final double[] value2 = this.derivatives;
        final double[] knots = this.knots;
        final int length = knots.length;
        final double[][] values = this.values;
        final int length2 = values[0].length;
        if (t <= knots[0]) {
            final double x = knots[0];
            this.derivativeInto(x, value2);
            for (int i = 0; i < length2; ++i) {
                // The sum is computed in double and narrowed to float only when stored.
                data[i] = (float)(values[0][i] + (t - knots[0]) * value2[i]);
            }
        } else if (t >= knots[length - 1]) {
            final int n = length - 1;
            final double v2 = knots[n];
            this.derivativeInto(v2, value2);
            for (int j = 0; j < length2; ++j) {
                data[j] = (float)(values[n][j] + (t - knots[n]) * value2[j]);
            }
        } else {
            for (int k = 0; k < length - 1; ++k) {
                if (t == knots[k]) {
                    for (int l = 0; l < length2; ++l) {
                        data[l] = (float)values[k][l];
                    }
                }
                if (t < knots[k + 1]) {
                    final double v3 = knots[k];
                    final double v4 = (t - v3) / (knots[k + 1] - v3);
                    for (int l2 = 0; l2 < length2; ++l2) {
                        data[l2] = (float)(values[k + 1][l2] * v4 + (1.0 - v4) * values[k][l2]);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void derivativeInto(double x, final double[] dest) {
        final double[] knots = this.knots;
        final int length = knots.length;
        final int length2 = this.values[0].length;
        // Clamping makes any out-of-range x reuse an end segment's slope, which matches the
        // extrapolation in the evaluators.
        if (x <= knots[0]) {
            x = knots[0];
        } else if (x >= knots[length - 1]) {
            x = knots[length - 1];
        }

        for (int i = 0; i < length - 1; ++i) {
            // With <=, an inner knot takes its left segment; with a single knot or a NaN x no
            // branch matches and dest keeps its old contents.
            if (x <= knots[i + 1]) {
                final double v3 = knots[i + 1] - knots[i];
                for (int j = 0; j < length2; ++j) {
                    dest[j] = (values[i + 1][j] - values[i][j]) / v3;
                }
                break;
            }
        }
    }

    @Override
    public double[] getKnots() {
        // Returns the field's own array, so writing to it changes later evaluations.
        return this.knots;
    }
}
