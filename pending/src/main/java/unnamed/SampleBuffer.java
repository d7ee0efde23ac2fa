/*
 * Float-sample buffer for a time-stretch engine. Samples are interleaved by channel, so frame f of
 * channel c sits at f * channelCount + c. Raw input is copied into samples and mixed or
 * cross-faded into outputSamples. Pitch-stage input in inputSamples is linearly interpolated into
 * outputSamples. Period search fills averageMinDiff and averageMaxDiff, which isVoiced then judges
 * against previousMinDiff. The frame positions used for reading, writing and interpolation come
 * from the shared config, so its counters must be current before each call.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Arrays;

public final class SampleBuffer implements TimeStretchBuffer {
    public final TimeStretchConfig config;
    public float[] samples;
    public final float[] averages;
    public double previousMinDiff;
    public double averageMinDiff;
    public double averageMaxDiff;
    public float[] outputSamples;
    public float[] inputSamples;

    public SampleBuffer(TimeStretchConfig config) {
        this.config = config;
        float[] fArr = new float[config.maxRequiredFrames];
        this.averages = fArr;
        int i = config.maxRequiredFrames * config.channelCount;
        this.samples = new float[i];
        this.outputSamples = new float[i];
        this.inputSamples = new float[i];
    }

    @Override
    public final void readSamples(int i, ByteBuffer byteBuffer) {
        FloatBuffer asFloatBuffer = byteBuffer.asFloatBuffer();
        // i is a byte count, so i / 4 floats are copied, written after the inputFrameCount frames
        // already held.
        asFloatBuffer.get(this.samples, this.config.inputFrameCount * this.config.channelCount, i / 4);
        ((Buffer) byteBuffer).position(byteBuffer.position() + i);
    }

    @Override
    public final void writeSamples(int i, ByteBuffer byteBuffer) {
        FloatBuffer asFloatBuffer = byteBuffer.asFloatBuffer();
        // Here i counts frames, so i * channelCount floats are written, and the byte position
        // advances by four bytes per float.
        asFloatBuffer.put(this.outputSamples, 0, i * this.config.channelCount);
        ((Buffer) byteBuffer).position((i * 4 * this.config.channelCount) + byteBuffer.position());
    }

    @Override
    public final void interpolate(int i, long j, long j2) {
        // Linear interpolation between two neighbouring frames of inputSamples
        for (int i2 = 0; i2 < this.config.channelCount; i2++) {
            int outIndex = (this.config.outputFrameCount * this.config.channelCount) + i2;
            int inIndex = (i * this.config.channelCount) + i2;
            // The output weights blend the two neighbouring frames. Example: j2 = 4,
            // oldRatePosition = 0, newRatePosition = 1 and j = 3 give left = 1 and width = 4, so
            // the result is (3 * next + 1 * current) / 4.
            long left = ((this.config.oldRatePosition + 1) * j2) - (this.config.newRatePosition * j);
            long width = ((this.config.oldRatePosition + 1) * j2) - (this.config.oldRatePosition * j2);
            this.outputSamples[outIndex] = (((width - left) * this.inputSamples[inIndex + this.config.channelCount]) + (left * this.inputSamples[inIndex])) / width;
        }
    }

    @Override
    public final void clearSamples(int i, int i2) {
        // i is a sample index, not a frame index, and i2 frames times channelCount samples are
        // zeroed from it.
        for (int i3 = 0; i3 < this.config.channelCount * i2; i3++) {
            this.samples[i + i3] = 0.0f;
        }
    }

    @Override
    public final void computeAverages(int i, int i2) {
        TimeStretchConfig timeStretchConfig = this.config;
        // Downsamples by i2: each average covers i2 frames across all channels, so with i2 = 4 and
        // two channels every entry is the mean of 8 samples, and maxRequiredFrames / i2 entries
        // are written.
        int i3 = timeStretchConfig.maxRequiredFrames / i2;
        int i4 = timeStretchConfig.channelCount * i2;
        int i5 = i * timeStretchConfig.channelCount;
        for (int i6 = 0; i6 < i3; i6++) {
            double d = 0.0d;
            for (int i7 = 0; i7 < i4; i7++) {
                d += this.samples[(i6 * i4) + i5 + i7];
            }
            this.averages[i6] = (float) (d / i4);
        }
    }

    @Override
    public final int findPeriod(int i, int i2, int i3) {
        return searchPeriod(this.samples, i, i2, i3);
    }

    @Override
    public final void flush() {
        this.previousMinDiff = 0.0d;
        this.averageMinDiff = 0.0d;
        this.averageMaxDiff = 0.0d;
    }

    @Override
    public final Object getSamples() {
        return this.samples;
    }

    @Override
    public final Object getOutputSamples() {
        return this.outputSamples;
    }

    @Override
    public final void ensureOutputCapacity(int i) {
        // The output grows to hold i more frames past outputFrameCount; the other ensure methods
        // do the same for their own arrays.
        this.outputSamples = resizeArray(this.outputSamples, this.config.outputFrameCount, i);
    }

    @Override
    public final void savePreviousDiff() {
        this.previousMinDiff = this.averageMinDiff;
    }

    @Override
    public final boolean isVoiced() {
        double f = this.averageMinDiff;
        // Returns false when no minimum difference was recorded, there is no previous period, or
        // the largest difference exceeds three times the smallest.
        if (f == 0.0d || this.config.previousPeriod == 0 || this.averageMaxDiff > f * 3.0d) {
            return false;
        }
        // True only when twice the current minimum exceeds three times the previous one, for
        // example current 2 and previous 1 give 4 > 3.
        return !(f * 2.0d <= this.previousMinDiff * 3.0d);
    }

    @Override
    public final Object getInputSamples() {
        return this.inputSamples;
    }

    @Override
    public final void mixSamples(int i, int i2, int i3, int i4, int i5) {
        // Cross-fades from the frames at i4 to the frames at i5 into the output at i3
        for (int i6 = 0; i6 < i2; i6++) {
            int i7 = (i3 * i2) + i6;
            int i8 = (i5 * i2) + i6;
            int i9 = (i4 * i2) + i6;
            for (int i10 = 0; i10 < i; i10++) {
                float[] fArr = this.outputSamples;
                float[] fArr2 = this.samples;
                fArr[i7] = ((fArr2[i8] * i10) + (fArr2[i9] * (i - i10))) / i;
                i7 += i2;
                i9 += i2;
                i8 += i2;
            }
        }
    }

    @Override
    public final void ensureInputCapacity(int i) {
        this.inputSamples = resizeArray(this.inputSamples, this.config.pitchFrameCount, i);
    }

    @Override
    public final int getSampleSize() {
        return 4;
    }

    @Override
    public final void ensureSamplesCapacity(int i) {
        this.samples = resizeArray(this.samples, this.config.inputFrameCount, i);
    }

    @Override
    public final int findPeriodInAverages(int i, int i2) {
        return searchPeriod(this.averages, 0, i, i2);
    }

    public final float[] resizeArray(float[] fArr, int i, int i2) {
        // The array is kept when i + i2 frames fit. Otherwise it grows to one and a half times its
        // current frames plus i2: with two channels and 200 floats, which is 100 frames, needing
        // 80 + 30 frames gives 150 + 30 = 180 frames, or 360 floats, and the old contents are
        // kept.
        if (i + i2 <= fArr.length / this.config.channelCount) {
            return fArr;
        }
        return Arrays.copyOf(fArr, ((((fArr.length / this.config.channelCount) * 3) / 2) + i2) * this.config.channelCount);
    }

    // Returns the period with the smallest average difference and records the min and max differences
    public final int searchPeriod(float[] fArr, int i, int i2, int i3) {
        int i4 = this.config.channelCount * i;
        double d = 1.0d;
        int i5 = 0;
        int i6 = 255;
        double d2 = 0.0d;
        // Each candidate period i7 from i2 to i3 sums the absolute differences between the i7
        // values starting at i4 and the i7 values one period later.
        for (int i7 = i2; i7 <= i3; i7++) {
            double d3 = 0.0d;
            for (int i8 = 0; i8 < i7; i8++) {
                d3 += Math.abs(fArr[i4 + i8] - fArr[i4 + i7 + i8]);
            }
            // Compares d3 / i7 with d / i5 by cross-multiplying to avoid division; since i5 starts
            // at 0, the first candidate with a positive period is always taken.
            if (i5 * d3 < i7 * d) {
                d = d3;
                i5 = i7;
            }
            // The same cross-multiplied test tracks the largest per-period difference; with d2
            // starting at 0, the first candidate with a positive sum is taken.
            if (i6 * d3 > i7 * d2) {
                d2 = d3;
                i6 = i7;
            }
        }
        this.averageMinDiff = d / i5;
        this.averageMaxDiff = d2 / i6;
        return i5;
    }
}
