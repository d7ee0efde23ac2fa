/*
 * Computes, once when the class loads, a default set of viewing parameters for color appearance
 * math from ColorSpaceUtils' white point, RGB matrix and luminance, and keeps them as immutable
 * floats. The static block maps the white point into the matrix's RGB space and derives a clamped
 * degree of adaptation and per-channel gain factors. It then works out a luminance level,
 * induction and exponent terms, and compresses the adapted white to get an achromatic response.
 * Instances only carry these values.
 */
package unnamed;

public final class CamViewingConditions {
    public static final CamViewingConditions DEFAULT;
    public final float achromaticResponse;
    public final float adaptingLuminance;
    public final float brightnessInduction;
    public final float chromaticInduction;
    public final float fl;
    public final float nonlinearityFactor;
    public final float[] rgbFactors;
    public final float sourceN;
    public final float surroundFactor;
    public final float zFactor;

    // Default conditions, derived from the reference white point and its luminance.
    static {
        float[] whitePoint = ColorSpaceUtils.WHITE_POINT;
        // The adapting luminance is the scaled luminance divided by 100; it drives both the degree
        // of adaptation and the luminance level below.
        float adaptingLum = (float) (ColorSpaceUtils.luminance() * 63.66197723675813 / 100.0);
        float[][] matrix = ColorSpaceUtils.RGB_MATRIX;
        float whiteX = whitePoint[0];
        float[] row0 = matrix[0];
        // Each matrix row dotted with the white point gives that channel's white response, for
        // example redWhite = row0[0]*x + row0[1]*y + row0[2]*z.
        float redX = row0[0] * whiteX;
        float whiteY = whitePoint[1];
        float redXY = row0[1] * whiteY + redX;
        float whiteZ = whitePoint[2];
        float redWhite = row0[2] * whiteZ + redXY;
        float[] row1 = matrix[1];
        float greenX = row1[0] * whiteX;
        float greenXY = row1[1] * whiteY + greenX;
        float greenWhite = row1[2] * whiteZ + greenXY;
        float[] row2 = matrix[2];
        float blueX = whiteX * row2[0];
        float blueXY = whiteY * row2[1] + blueX;
        float blueWhite = whiteZ * row2[2] + blueXY;
        // Degree of adaptation is 1 minus 0.2777778 times exp((-L - 42) / 92); a large L drives
        // the exponential toward 0 and the degree toward 1.
        float degree = (1.0F - (float) Math.exp((-adaptingLum - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        // Clamping to [0, 1] keeps each factor below a blend between full adaptation and none.
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each factor blends 100/white with 1 by the degree: degree 1 with redWhite 95 gives about
        // 1.0526, and degree 0 gives exactly 1.
        float redFactor = 100.0F / redWhite * degree + 1.0F - degree;
        float greenFactor = 100.0F / greenWhite * degree + 1.0F - degree;
        float blueFactor = 100.0F / blueWhite * degree + 1.0F - degree;
        float[] factors = {redFactor, greenFactor, blueFactor};
        // k = 1/(5L + 1) weights the two terms of the luminance level; for L = 1, k is 1/6 and k4
        // is about 0.00077, so the cube-root term dominates.
        float k = 1.0F / (5.0F * adaptingLum + 1.0F);
        float k4 = k * k * k * k;
        float k4Complement = 1.0F - k4;
        float luminanceLevel = 0.1F * k4Complement * k4Complement * (float) Math.cbrt(adaptingLum * 5.0) + k4 * adaptingLum;
        // The ratio of luminance to the white point's Y is stored in the field named
        // adaptingLuminance.
        float ratio = ColorSpaceUtils.luminance() / whitePoint[1];
        double ratioValue = ratio;
        // sqrt(ratio) + 1.48; ratio 0.25 gives 1.98, and the value ends up in the field fl.
        float exponentBase = (float) Math.sqrt(ratioValue) + 1.48F;
        // 0.725 / ratio^0.2; one value serves as both brightness and chromatic induction.
        float induction = 0.725F / (float) Math.pow(ratioValue, 0.2);
        // For each channel, (factor × luminanceLevel × white / 100) raised to 0.42.
        float[] adapted = {(float) Math.pow(factors[0] * luminanceLevel * redWhite / 100.0, 0.42),
                (float) Math.pow(factors[1] * luminanceLevel * greenWhite / 100.0, 0.42), (float) Math.pow(factors[2] * luminanceLevel * blueWhite / 100.0, 0.42)};
        float adaptedRed = adapted[0];
        float adaptedGreen = adapted[1];
        float adaptedBlue = adapted[2];
        // x*400/(x + 27.13) grows toward 400 but never reaches it; x = 27.13 gives exactly 200.
        float[] compressed = {adaptedRed * 400.0F / (adaptedRed + 27.13F), adaptedGreen * 400.0F / (adaptedGreen + 27.13F), 400.0F * adaptedBlue / (adaptedBlue + 27.13F)};
        float weightedSum = compressed[0] * 2.0F + compressed[1];
        // Weights compressed red by 2, green by 1 and blue by 0.05, then scales by the induction
        // term.
        float achromatic = (compressed[2] * 0.05F + weightedSum) * induction;
        // By argument order, ratio goes to adaptingLuminance, luminanceLevel to sourceN, its
        // fourth root to zFactor and exponentBase to fl; surroundFactor and nonlinearityFactor are
        // fixed at 0.69 and 1.
        DEFAULT = new CamViewingConditions(ratio, achromatic, induction, induction, 0.69F, 1.0F, factors, luminanceLevel, (float) Math.pow(luminanceLevel, 0.25), exponentBase);
    }

    public CamViewingConditions(float adaptingLuminance, float achromaticResponse, float brightnessInduction, float chromaticInduction, float surroundFactor, float nonlinearityFactor, float[] rgbFactors, float sourceN, float zFactor, float fl) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.chromaticInduction = chromaticInduction;
        this.surroundFactor = surroundFactor;
        this.nonlinearityFactor = nonlinearityFactor;
        this.rgbFactors = rgbFactors;
        this.sourceN = sourceN;
        this.zFactor = zFactor;
        this.fl = fl;
    }
}
