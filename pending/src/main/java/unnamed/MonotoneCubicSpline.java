/*
 * Piecewise cubic Hermite interpolation of vector values over increasing knots, with tangents
 * limited segment by segment. The constructor computes secant slopes and tangents once. value and
 * derivative read only dimension 0, while interpolate, interpolateFloats and derivatives fill
 * every dimension into a caller array. Outside the knot range the curve continues as a straight
 * line with the end derivative.
 */
package unnamed;

public final class MonotoneCubicSpline
extends CurveInterpolator {
    /**
     * Scratch buffer with one entry per dimension. interpolate and interpolateFloats refill it on
     * every out-of-range call, so all calls on one instance share it.
     */
    public final double[] endDerivatives;
    public final double[] knots;
    public final double[][] values;
    public final double[][] tangents;

    /**
     * Needs at least two knots in increasing order and one value row per knot; with one knot,
     * slopes[n2 - 2] indexes -1 and throws. The arrays are kept by reference, so later changes by
     * the caller alter the curve.
     */
    public MonotoneCubicSpline(double[] dArray, double[][] dArrayArray) {
        int n2 = dArray.length;
        int n3 = dArrayArray[0].length;
        this.endDerivatives = new double[n3];
        int segments = n2 - 1;
        double[][] slopes = new double[segments][n3];
        double[][] tangents = new double[n2][n3];
        // secant slopes; inner tangents start as the average of neighbouring slopes
        for (int i = 0; i < n3; ++i) {
            for (int n = 0; n < segments; ++n) {
                // Equal neighbouring knots make dt zero and the slope infinite or NaN.
                double dt = dArray[n + 1] - dArray[n];
                double slope = (dArrayArray[n + 1][i] - dArrayArray[n][i]) / dt;
                slopes[n][i] = slope;
                if (n == 0) {
                    tangents[n][i] = slope;
                } else {
                    tangents[n][i] = (slopes[n - 1][i] + slope) * 0.5;
                }
            }
            tangents[segments][i] = slopes[n2 - 2][i];
        }
        // limit tangents so that the curve stays monotone
        for (int i = 0; i < segments; ++i) {
            for (int n = 0; n < n3; ++n) {
                double slope = slopes[i][n];
                // A flat segment pins both end tangents to zero, so the piece stays flat between
                // equal values.
                if (slope == 0.0) {
                    tangents[i][n] = 0.0;
                    tangents[i + 1][n] = 0.0;
                } else {
                    // d and d2 are the tangents as multiples of the secant slope. Because segments
                    // run left to right, a knot shared by two segments can be rescaled twice, once
                    // from each side.
                    double d = tangents[i][n] / slope;
                    double d2 = tangents[i + 1][n] / slope;
                    double d3 = Math.hypot(d, d2);
                    // When their hypot exceeds 9, both are scaled to hypot 3. For example, d = d2
                    // = 9 gives a hypot of about 12.73 and a factor of about 0.236, so both
                    // tangents become about 2.12 times the slope.
                    if (d3 > 9.0) {
                        double d4 = 3.0 / d3;
                        tangents[i][n] = d * d4 * slope;
                        tangents[i + 1][n] = d4 * d2 * slope;
                    }
                }
            }
        }
        this.knots = dArray;
        this.values = dArrayArray;
        this.tangents = tangents;
    }

    /**
     * Derivative with respect to local t in [0, 1] of the Hermite cubic whose tangents are scaled
     * by the width h. Callers divide by h to get the slope in knot units. At t = 0 it equals h *
     * t1.
     */
    public static double hermiteDerivative(double h, double t, double y1, double y2, double t1, double t2) {
        double tSquared = t * t;
        double t6 = t * 6.0;
        double h3 = 3.0 * h;
        return h * t1 + (h3 * t1 * tSquared + (h3 * t2 * tSquared
                + (6.0 * tSquared * y1 + (t6 * y2 + -6.0 * tSquared * y2) - t6 * y1))
                - 2.0 * h * t2 * t - 4.0 * h * t1 * t);
    }

    /**
     * Hermite cubic at local t, with basis weights on y1, y2, h * t1 and h * t2, so t = 0 gives y1
     * and t = 1 gives y2.
     */
    public static double hermiteValue(double h, double t, double y1, double y2, double t1, double t2) {
        double tSquared = t * t;
        double tCubed = tSquared * t;
        double tSquared3 = 3.0 * tSquared;
        double ht2 = h * t2;
        double ht1 = h * t1;
        return ht1 * t + (tCubed * ht1 + (ht2 * tCubed
                + (tCubed * 2.0 * y1 + (tSquared3 * y2 + -2.0 * tCubed * y2) - tSquared3 * y1 + y1))
                - ht2 * tSquared - h * 2.0 * t1 * tSquared);
    }

    /**
     * Slope of dimension 0. x is clamped into the knot range, the first segment whose right knot
     * is at least x is used, and the Hermite derivative is divided by its width. A NaN input
     * matches no segment and returns 0.
     */
    public final double derivative(double d) {
        double[] dArray = this.knots;
        int n = dArray.length;
        double d3 = dArray[0];
        if (!(d < d3)) {
            d3 = dArray[n - 1];
            if (!(d >= d3)) {
                d3 = d;
            }
        }
        for (int i = 0; i < n - 1; ++i) {
            double d4 = dArray[i + 1];
            if (d3 <= d4) {
                double d5 = dArray[i];
                double d6 = d4 - d5;
                double[][] dArrayArray = this.values;
                double[][] dArrayArray2 = this.tangents;
                return hermiteDerivative(d6, (d3 - d5) / d6, dArrayArray[i][0], dArrayArray[i + 1][0],
                        dArrayArray2[i][0], dArrayArray2[i + 1][0]) / d6;
            }
        }
        return 0.0;
    }

    @Override
    public final double[] getKnots() {
        return this.knots;
    }

    @Override
    public final double value(double d) {
        double[] dArray = this.knots;
        int n = dArray.length;
        double d1 = dArray[0];
        double[][] dArrayArray = this.values;
        // Left of the range, the line through the first knot uses the clamped end slope. Example:
        // knots {0, 2} with values {1, 5} have slope 2, so value(-1) is -1.
        if (d <= d1) {
            double d2 = dArrayArray[0][0];
            return this.derivative(d1) * (d - d1) + d2;
        }
        int last = n - 1;
        double d2 = dArray[last];
        if (d >= d2) {
            double d3 = dArrayArray[last][0];
            return this.derivative(d2) * (d - d2) + d3;
        }
        for (int i = 0; i < last; ++i) {
            double d5 = dArray[i];
            // A hit on a knot returns its stored value directly; otherwise t lies in (0, 1) for
            // the segment chosen below.
            if (d == d5) {
                return dArrayArray[i][0];
            }
            double d4 = dArray[i + 1];
            if (d < d4) {
                double d6 = d4 - d5;
                double[][] dArrayArray2 = this.tangents;
                return hermiteValue(d6, (d - d5) / d6, dArrayArray[i][0], dArrayArray[i + 1][0],
                        dArrayArray2[i][0], dArrayArray2[i + 1][0]);
            }
        }
        return 0.0;
    }

    @Override
    public final void interpolate(double d, double[] object2) {
        double[] dArray = this.knots;
        int n3 = dArray.length;
        double[][] dArrayArray = this.values;
        int n4 = dArrayArray[0].length;
        double d3 = dArray[0];
        double[] endDerivatives = this.endDerivatives;
        if (d <= d3) {
            // derivatives clamps to the first knot, so endDerivatives receives the slope at that
            // knot for the straight-line extension.
            this.derivatives(d3, endDerivatives);
            for (int n2 = 0; n2 < n4; ++n2) {
                double start = dArrayArray[0][n2];
                object2[n2] = (d - dArray[0]) * endDerivatives[n2] + start;
            }
            return;
        }
        int last = n3 - 1;
        double d4 = dArray[last];
        if (!(d >= d4)) {
            for (int n2 = 0; n2 < last; ++n2) {
                // The copy is followed by the Hermite branch below at t = 0, which yields the same
                // stored values.
                if (d == dArray[n2]) {
                    for (int n = 0; n < n4; ++n) {
                        object2[n] = dArrayArray[n2][n];
                    }
                }
                double d2 = dArray[n2 + 1];
                if (d < d2) {
                    double d5 = dArray[n2];
                    double d6 = d2 - d5;
                    double d7 = (d - d5) / d6;
                    for (int i = 0; i < n4; ++i) {
                        double[][] dArrayArray2 = this.tangents;
                        object2[i] = hermiteValue(d6, d7, dArrayArray[n2][i], dArrayArray[n2 + 1][i],
                                dArrayArray2[n2][i], dArrayArray2[n2 + 1][i]);
                    }
                    return;
                }
            }
            return;
        }
        this.derivatives(d4, endDerivatives);
        for (int n2 = 0; n2 < n4; ++n2) {
            double end = dArrayArray[last][n2];
            object2[n2] = (d - dArray[last]) * endDerivatives[n2] + end;
        }
    }

    @Override
    public final void interpolateFloats(double d, float[] object2) {
        double[] dArray = this.knots;
        int n3 = dArray.length;
        double[][] dArrayArray = this.values;
        int n4 = dArrayArray[0].length;
        double d3 = dArray[0];
        double[] endDerivatives = this.endDerivatives;
        if (d <= d3) {
            this.derivatives(d3, endDerivatives);
            for (int n2 = 0; n2 < n4; ++n2) {
                double start = dArrayArray[0][n2];
                object2[n2] = (float) ((d - dArray[0]) * endDerivatives[n2] + start);
            }
            return;
        }
        int last = n3 - 1;
        double d4 = dArray[last];
        if (!(d >= d4)) {
            for (int n2 = 0; n2 < last; ++n2) {
                if (d == dArray[n2]) {
                    for (int n = 0; n < n4; ++n) {
                        object2[n] = (float) dArrayArray[n2][n];
                    }
                }
                double d2 = dArray[n2 + 1];
                if (d < d2) {
                    double d5 = dArray[n2];
                    double d6 = d2 - d5;
                    double d7 = (d - d5) / d6;
                    for (int i = 0; i < n4; ++i) {
                        double[][] dArrayArray2 = this.tangents;
                        object2[i] = (float) hermiteValue(d6, d7, dArrayArray[n2][i], dArrayArray[n2 + 1][i],
                                dArrayArray2[n2][i], dArrayArray2[n2 + 1][i]);
                    }
                    return;
                }
            }
            return;
        }
        this.derivatives(d4, endDerivatives);
        for (int n2 = 0; n2 < n4; ++n2) {
            double end = dArrayArray[last][n2];
            object2[n2] = (float) ((d - dArray[last]) * endDerivatives[n2] + end);
        }
    }

    @Override
    public final void derivatives(double d, double[] object2) {
        double[] dArray = this.knots;
        int n = dArray.length;
        double[][] dArrayArray = this.values;
        int n2 = dArrayArray[0].length;
        double d5 = dArray[0];
        if (!(d <= d5)) {
            d5 = dArray[n - 1];
            if (!(d >= d5)) {
                d5 = d;
            }
        }
        for (int i = 0; i < n - 1; ++i) {
            double d6 = dArray[i + 1];
            if (!(d5 <= d6)) continue;
            double d4 = dArray[i];
            double d3 = d6 - d4;
            double d2 = (d5 - d4) / d3;
            for (int j = 0; j < n2; ++j) {
                double d7 = dArrayArray[i][j];
                double d8 = dArrayArray[i + 1][j];
                double[][] dArrayArray2 = this.tangents;
                object2[j] = hermiteDerivative(d3, d2, d7, d8, dArrayArray2[i][j], dArrayArray2[i + 1][j]) / d3;
            }
            break;
        }
    }
}
