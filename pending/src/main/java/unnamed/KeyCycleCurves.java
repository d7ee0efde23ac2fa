/*
 * Drives an oscillating property during an animation. Up to ten key points, each a time position
 * with three values, are sorted and fitted into a curve by computeCurve. getAdjustedValue then
 * samples that curve for amplitude, period and offset, advances a phase from elapsed time and
 * shapes it with getWaveValue. The phase is read from, and written back to, a per-view, per-type
 * cache so it carries on across instances. Call addPoint first, then computeCurve, then
 * getAdjustedValue; subclasses apply the result in setProperty.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

public abstract class KeyCycleCurves {
    /**
     * Current fraction of a cycle; NaN means it has not yet been seeded from the cache.
     */
    public float phase;
    /**
     * Time of the previous sample, in the units of global_time, which are scaled by 1e-9 as
     * nanoseconds.
     */
    public long lastTime;
    public CurveFit curveFit;
    public String type;
    public int count;
    public final int[] times;
    /**
     * Holds one row of value, period and offset per point, parallel to times.
     */
    public final float[][] values;
    public float[] splineOutput;
    public int waveShape;
    public boolean valid;

    public KeyCycleCurves() {
        super();
        this.waveShape = 0;
        this.times = new int[10];
        this.values = ((float[][])Array.newInstance(Float.TYPE, new int[]{10, 3}));
        this.splineOutput = new float[3];
        this.valid = false;
        this.phase = Float.NaN;
    }

    public final float getWaveValue(float turn) {
        // turn is a fraction of a cycle. Example at turn 0.25: the default sine gives 1, shape 3
        // gives 0.5, shape 4 gives -0.5 and shape 6 gives 1.
        switch(this.waveShape) {
            case 1: {
                turn = Math.signum((float)Math.sin(turn * 6.2831855f));
                break;
            }
            case 2: {
                turn = 1.0f - Math.abs(turn);
                break;
            }
            case 3: {
                turn = (2.0f * turn + 1.0f) % 2 - 1.0f;
                break;
            }
            case 4: {
                turn = 1.0f - (turn * 2.0f + 1.0f) % 2;
                break;
            }
            case 5: {
                turn = (float)Math.cos(turn * 6.2831855f);
                break;
            }
            case 6: {
                turn = 1.0f - Math.abs(4.0f * turn % 4 - 2.0f);
                turn = 1.0f - turn * turn;
                break;
            }
            default: {
                turn = (float)Math.sin(turn * 6.2831855f);
            }
        }

        return turn;
    }

    public final float getAdjustedValue(float time, long global_time, ValueCache cache, View view) {
        this.curveFit.getPos(time, this.splineOutput);
        float period = this.splineOutput[1];
        // A zero period freezes the oscillation: the fitted offset is returned and the curve is
        // marked invalid.
        int sign = period > 0.0f ? 1 : period == 0.0f ? 0 : -1;
        if(sign == 0) {
            this.valid = false;
            return this.splineOutput[2];
        }

        if(Float.isNaN(this.phase)) {
            float cachedPhase = cache.getValue(view, this.type);
            this.phase = cachedPhase;
            if(Float.isNaN(cachedPhase)) {
                this.phase = 0f;
            }
        }

        // Advances by elapsed seconds times period, wrapping at 1. For example, period 2 with 0.25
        // s elapsed adds 0.5 to the phase.
        float newPhase = (float)(((global_time - this.lastTime) * 1E-9 * period + this.phase) % 1.0);
        this.phase = newPhase;
        String type = this.type;
        HashMap viewValues = cache.values;
        // The phase is stored as a one-element array under the view and then the type. The inner
        // map is created, or an empty array grown, as needed.
        HashMap typeValues = !viewValues.containsKey(view) ? new HashMap() : (HashMap)viewValues.get(view);
        if(typeValues == null) {
            typeValues = new HashMap();
        }

        if(!typeValues.containsKey(type)) {
            float[] stored = {newPhase};
            typeValues.put(type, stored);
            viewValues.put(view, typeValues);
        }
        else {
            float[] stored = (float[])typeValues.get(type);
            if(stored == null) {
                stored = new float[0];
            }

            if(stored.length <= 0) {
                stored = Arrays.copyOf(stored, 1);
            }

            stored[0] = newPhase;
            typeValues.put(type, stored);
        }

        this.lastTime = global_time;
        float amplitude = this.splineOutput[0];
        // Example: amplitude 3, offset 1 and a wave value of 0.5 give 2.5.
        float value = this.getWaveValue(this.phase) * amplitude + this.splineOutput[2];
        this.valid = !(amplitude == 0f && sign == 0);
        return value;
    }

    public void addPoint(int position, float value, float period, int shape, float offset) {
        // At most ten points fit; an eleventh throws ArrayIndexOutOfBoundsException.
        this.times[this.count] = position;
        float[][] values = this.values;
        values[this.count][0] = value;
        values[this.count][1] = period;
        values[this.count][2] = offset;
        // The curve keeps the largest shape number passed to any point.
        this.waveShape = Math.max(this.waveShape, shape);
        ++this.count;
    }

    public void computeCurve(int curve_type) {
        int[] times = this.times;
        int count = this.count;
        if(count == 0) {
            // With no points, curveFit is not assigned.
            System.err.println("Error no points added to " + this.type);
            return;
        }

        // Iterative quicksort of the points by time, using a stack of index ranges.
        int[] stack = new int[times.length + 10];
        float[][] values = this.values;
        // Stack entries come in pairs, high then low, and the bottom pair spans all points.
        stack[0] = count - 1;
        stack[1] = 0;
        int top = 2;
        while(top > 0) {
            int low = stack[top - 1];
            int high = stack[top - 2];
            if(low >= high) {
                top -= 2;
                continue;
            }

            // Partitions around the last element's time, swapping the value rows along with the
            // times. It then replaces the current range with the part below the pivot and pushes
            // the part above it.
            int pivot = times[high];
            int store = low;
            for(int i = low; i < high; ++i) {
                int current = times[i];
                if(current <= pivot) {
                    times[i] = times[store];
                    times[store] = current;
                    float[] row = values[store];
                    values[store] = values[i];
                    values[i] = row;
                    ++store;
                }
            }

            int swapped = times[store];
            times[store] = times[high];
            times[high] = swapped;
            float[] row = values[store];
            values[store] = values[high];
            values[high] = row;
            stack[top - 2] = store - 1;
            stack[top - 1] = low;
            stack[top] = high;
            stack[top + 1] = store + 1;
            top += 2;
        }

        int distinct = 1;
        for(int i = 1; i < times.length; ++i) {
            if(times[i] != times[i - 1]) {
                ++distinct;
            }
        }

        if(distinct == 0) {
            distinct = 1;
        }

        double[] positions = new double[distinct];
        double[][] points = (double[][])Array.newInstance(Double.TYPE, new int[]{distinct, 3});
        int point = 0;
        for(int i = 0; i < this.count; ++i) {
            // Only one point is kept for each distinct time. Which of several equal-time points
            // survives depends on the sort's swaps.
            if(i <= 0 || times[i] != times[i - 1]) {
                // Times are scaled by 0.01, so a time of 50 becomes position 0.5.
                positions[point] = ((double)times[i]) * 0.01;
                points[point][0] = (double)values[i][0];
                points[point][1] = (double)values[i][1];
                points[point][2] = (double)values[i][2];
                ++point;
            }
        }

        this.curveFit = CurveFit.get(curve_type, positions, points);
    }

    @Override
    public String toString() {
        String text = this.type;
        DecimalFormat format = new DecimalFormat("##.##");
        for(int i = 0; i < this.count; ++i) {
            String formatted = "";
            for(float value : this.values[i]) {
                formatted += (formatted.isEmpty() ? "" : ", ") + format.format(value);
            }
            // Each point prints as [time , v1, v2, v3] after the type name.
            text = text + "[" + this.times[i] + " , " + formatted + "] ";
        }

        return text;
    }

    public abstract boolean setProperty(float time, long global_time, ValueCache cache, View view);
}
