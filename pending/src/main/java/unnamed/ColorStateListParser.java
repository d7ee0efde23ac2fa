/*
 * Inflates a ColorStateList from a selector XML resource. parseColorStateList moves to the root
 * start tag and hands off to parseSelector, which reads each direct item child into a color and a
 * state spec. An item's color comes from attribute index 0, or from the default color of a nested
 * list parsed recursively when the resource is not a plain color. That color is then scaled by an
 * alpha factor and, when a lightness percentage in 0..100 is set, replaced by a color of that CIE
 * L* that tries to keep the hue. Colors and specs collect in parallel arrays that grow together
 * and are trimmed to the item count before the list is built.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.core.math.MathUtils;

public abstract class ColorStateListParser {
    /**
     * Per-thread scratch value, created on first use in parseSelector and reused after that, so
     * threads never share one instance during resource lookups.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * Create a ColorStateList from an XML document.
     *
     * @param r Resources against which the ColorStateList should be inflated.
     * @param parser Parser for the XML document defining the ColorStateList.
     * @param theme Optional theme to apply to the color state list, may be {@code null}.
     * @return A new color state list.
     */
    public static ColorStateList parseColorStateList(final Resources r,
            final XmlResourceParser parser, final Resources.Theme theme)
            throws XmlPullParserException, IOException {
        // parseSelector reads each item's attributes through this one view, which reads whatever
        // tag the parser is on at the time.
        final AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // Skips everything before the first element; an empty document ends the loop at
        // END_DOCUMENT instead.
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
            // Seek parser to start tag.
        }

        // Only reached at END_DOCUMENT, so a document with no element fails rather than giving an
        // empty list.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return parseSelector(r, parser, attrs, theme);
    }

    public static ColorStateList parseSelector(final Resources r,
            final XmlPullParser parser, final AttributeSet attrs,
            final Resources.Theme theme)
            throws XmlPullParserException, IOException {
        final String rootName = parser.getName();
        // The root must be a selector; any other tag fails, with the parser's position in the
        // message.
        if (!rootName.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription()
                    + ": invalid color state list tag " + rootName);
        }

        // Items are only the selector's direct children. Deeper tags are skipped, and an end tag
        // shallower than this closes the selector.
        final int innerDepth = parser.getDepth() + 1;

        // State specs and their colors, grown as items are read.
        Object[] stateSpecList = new int[20][];
        // Starts with 20 slots; the growth step below only enlarges an array when the next item
        // would not fit.
        int[] colorList = new int[20];

        // Number of items we've read.
        int listSize = 0;

        while (true) {
            final int type = parser.next();
            if (type == XmlPullParser.END_DOCUMENT) {
                break;
            }
            final int depth = parser.getDepth();
            // An end tag above item depth is the selector's own close, so reading stops there even
            // if more XML follows.
            if (depth < innerDepth && type == XmlPullParser.END_TAG) {
                break;
            }
            // Skips text, end tags, tags nested inside an item, and direct children not named
            // item.
            if (type != XmlPullParser.START_TAG || depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }

            final int[] itemAttrs = StyleableIds.colorStateListItem;
            TypedArray a;
            // With a theme, theme attribute references in the item are resolved; without one, only
            // plain resource values are read.
            if (theme == null) {
                a = r.obtainAttributes(attrs, itemAttrs);
            } else {
                a = theme.obtainStyledAttributes(attrs, itemAttrs, 0,
                        0);
            }

            // Index 0 holds the color.
            int currentColor;
            // A result of -1 means the attribute holds a literal color or nothing, not a resource
            // reference.
            final int colorRes = a.getResourceId(0, -1);
            if (colorRes != -1) {
                // The color resource may itself point to a nested color state list.
                TypedValue resolved = typedValueCache.get();
                if (resolved == null) {
                    resolved = new TypedValue();
                    typedValueCache.set(resolved);
                }
                // Resolves references down to the final value, so its type can tell a plain color
                // from a file-based resource.
                r.getValue(colorRes, resolved, true);
                // A plain color resource is read directly; any other type is parsed as a nested
                // selector.
                if (resolved.type >= TypedValue.TYPE_FIRST_COLOR_INT
                        && resolved.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    currentColor = a.getColor(0, Color.MAGENTA);
                } else {
                    try {
                        // Only the nested list's default color is used. Any failure while parsing
                        // falls back to getColor on the same attribute, with magenta when that
                        // attribute is unset.
                        currentColor = parseColorStateList(r, r.getXml(colorRes), theme)
                                .getDefaultColor();
                    } catch (Exception e) {
                        currentColor = a.getColor(0, Color.MAGENTA);
                    }
                }
            } else {
                currentColor = a.getColor(0, Color.MAGENTA);
            }

            // Indices 1 and 3 hold the alpha, 2 and 4 the lightness percentage.
            float alpha;
            // Index 1 wins over index 3 when both are set; with neither, 1.0 means the alpha is
            // left unchanged.
            if (a.hasValue(1)) {
                alpha = a.getFloat(1, 1.0f);
            } else if (a.hasValue(3)) {
                alpha = a.getFloat(3, 1.0f);
            } else {
                alpha = 1.0f;
            }

            float percent;
            // Index 2 is read only from Android S on. On earlier versions, or when 2 is unset,
            // index 4 is used, and -1 means no lightness was given.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && a.hasValue(2)) {
                percent = a.getFloat(2, -1.0f);
            } else {
                percent = a.getFloat(4, -1.0f);
            }

            // Recycled after the last read, so a must not be touched past this point.
            a.recycle();

            // Parse all unrecognized attributes as state specifiers.
            int j = 0;
            // Every attribute except color, alpha and two further ids becomes a state. A value
            // read as true adds the id; anything else adds its negation, so state_pressed="false"
            // adds -id.
            final int numAttrs = attrs.getAttributeCount();
            int[] stateSpec = new int[numAttrs];
            for (int i = 0; i < numAttrs; i++) {
                int stateResId = attrs.getAttributeNameResource(i);
                if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha
                        && stateResId != 2130968628 && stateResId != 2130969332) {
                    if (!attrs.getAttributeBooleanValue(i, false)) {
                        stateResId = -stateResId;
                    }
                    stateSpec[j++] = stateResId;
                }
            }
            // Cuts the array to the j filled entries. An item with no state attributes gets an
            // empty spec, which matches any state.
            stateSpec = StateSet.trimStateSet(stateSpec, j);

            // Lightness applies only within 0..100; the -1 default and out-of-range values leave
            // the color's lightness alone.
            final boolean hasLStar = percent >= 0.0f && percent <= 100.0f;
            if (alpha != 1.0f || hasLStar) {
                // Scales the color's own alpha with rounding and clamping. For example, 128 × 0.5
                // + 0.5 = 64.5, truncated to 64; factors above 1 saturate at 255.
                final int alphaValue = MathUtils.clamp((int) (Color.alpha(currentColor) * alpha + 0.5f), 0, 255);
                // Leaving this block early skips the rest of the lightness search, but the alpha
                // below is still applied.
                lStar:
                {
                    if (hasLStar) {
                        ColorAppearance baseColor = ColorAppearance.fromColor(currentColor);
                        float hue = baseColor.hue;
                        float highChroma = baseColor.chroma;
                        ViewingParams viewing = ViewingParams.DEFAULT;
                        // Chroma below 1, or a rounded percentage at 0 or 100, skips the search
                        // and takes colorFromLstar(percent) directly.
                        if (!(highChroma < 1.0) && !(Math.round(percent) <= 0.0) && !(Math.round(percent) >= 100.0)) {
                            // Search the chroma range for a color with the requested lightness and the same hue.
                            final float clampedHue;
                            // Hue is limited to 0..360 before candidates are built from it.
                            if (hue < 0.0f) {
                                clampedHue = 0.0f;
                            } else {
                                clampedHue = Math.min(360.0f, hue);
                            }
                            float lowChroma = 0.0f;
                            float midChroma = highChroma;
                            boolean firstPass = true;
                            ColorAppearance best = null;
                            // The outer loop bisects chroma between 0 and the base color's chroma
                            // until the two bounds are within 0.4.
                            while (Math.abs(lowChroma - highChroma) >= 0.4f) {
                                float bestLDelta = 1000.0f;
                                float highJ = 100.0f;
                                float lowJ = 0.0f;
                                float bestDistance = 1000.0f;
                                ColorAppearance closest = null;
                                // The inner loop bisects J in 0..100 until the bounds are within
                                // 0.01. It raises the lower bound when the candidate's L* is below
                                // the target, and lowers the upper bound otherwise.
                                while (Math.abs(lowJ - highJ) > 0.01f) {
                                    final float midJ = (highJ - lowJ) / 2.0f + lowJ;
                                    final int argb = ColorAppearance.fromJch(midJ, midChroma, clampedHue).toArgb(ViewingParams.DEFAULT);
                                    final float red = ColorMath.linearized(Color.red(argb));
                                    final float green = ColorMath.linearized(Color.green(argb));
                                    final float blue = ColorMath.linearized(Color.blue(argb));
                                    final float[] yRow = ColorMath.srgbToXyz[1];
                                    final float redPart = red * yRow[0];
                                    final float redGreenPart = green * yRow[1] + redPart;
                                    // Applies the middle (Y) row of the sRGB-to-XYZ matrix to the
                                    // linearized channels, then scales 0..100 down to 0..1.
                                    final float y = (blue * yRow[2] + redGreenPart) / 100.0f;
                                    final float lStarValue;
                                    // CIE L* from Y: linear below the small threshold, cube root
                                    // above it.
                                    if (y <= 0.008856452f) {
                                        lStarValue = y * 903.2963f;
                                    } else {
                                        lStarValue = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                    }
                                    final float lDelta = Math.abs(percent - lStarValue);
                                    // Only candidates within 0.2 of the target L* are checked for
                                    // hue drift. Each one that passes overwrites the last, so the
                                    // latest passing candidate of the bisection is kept.
                                    if (lDelta < 0.2f) {
                                        ColorAppearance candidate = ColorAppearance.fromColor(argb);
                                        ColorAppearance wanted = ColorAppearance.fromJch(candidate.lightness, candidate.chroma, clampedHue);
                                        float dJ = candidate.jStar - wanted.jStar;
                                        float dA = candidate.aStar - wanted.aStar;
                                        float dB = candidate.bStar - wanted.bStar;
                                        // Distance between the round-tripped candidate and the
                                        // same lightness and chroma at the wanted hue, scaled as
                                        // 1.41 × d^0.63. A value of at most 1 counts as a match.
                                        float distance = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)),
                                                0.63) * 1.41);
                                        if (distance <= 1.0f) {
                                            bestDistance = distance;
                                            bestLDelta = lDelta;
                                            closest = candidate;
                                        }
                                    }
                                    // Stops early only on an exact L* together with zero distance.
                                    if (bestLDelta == 0.0f && bestDistance == 0.0f) {
                                        break;
                                    }
                                    if (lStarValue < percent) {
                                        lowJ = midJ;
                                    } else {
                                        highJ = midJ;
                                    }
                                }
                                // The first pass tries the full base chroma and takes any match at
                                // once; otherwise chroma bisection starts from the midpoint.
                                if (firstPass) {
                                    if (closest != null) {
                                        currentColor = closest.toArgb(viewing);
                                        break lStar;
                                    }
                                    midChroma = (highChroma - lowChroma) / 2.0f + lowChroma;
                                    firstPass = false;
                                } else {
                                    // No match lowers the upper chroma bound. A match is
                                    // remembered and raises the lower bound, so the search ends on
                                    // the highest chroma that still matched.
                                    if (closest == null) {
                                        highChroma = midChroma;
                                    } else {
                                        best = closest;
                                        lowChroma = midChroma;
                                    }
                                    midChroma = (highChroma - lowChroma) / 2.0f + lowChroma;
                                }
                            }
                            // When no pass after the first matched, the color falls back to
                            // colorFromLstar(percent).
                            if (best == null) {
                                currentColor = ColorMath.colorFromLstar(percent);
                            } else {
                                currentColor = best.toArgb(viewing);
                            }
                        } else {
                            currentColor = ColorMath.colorFromLstar(percent);
                        }
                    }
                }
                // Keeps the RGB bits and replaces the alpha byte with the scaled alpha, also for
                // colors that came from the lightness search.
                currentColor = 0xffffff & currentColor | alphaValue << 24;
            }

            // Add the state spec, growing both arrays to 8 or twice the current size.
            final int newSize = listSize + 1;
            // Each array grows to 8 while at most 4 items are held, and otherwise to twice the
            // count. For example, the 21st item with 20 slots gives 40.
            int growSize = 8;
            if (newSize > colorList.length) {
                int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
                System.arraycopy(colorList, 0, grownColors, 0, listSize);
                colorList = grownColors;
            }
            colorList[listSize] = currentColor;
            if (newSize > stateSpecList.length) {
                // The new array keeps the runtime component type int[], so the final copy into
                // int[][] succeeds.
                Class componentType = stateSpecList.getClass().getComponentType();
                if (listSize > 4) {
                    growSize = listSize * 2;
                }
                Object[] grownSpecs = (Object[]) Array.newInstance(componentType, growSize);
                System.arraycopy(stateSpecList, 0, grownSpecs, 0, listSize);
                stateSpecList = grownSpecs;
            }
            stateSpecList[listSize] = stateSpec;
            listSize = newSize;
        }

        // Copies trim both arrays to listSize; a selector with no items gives empty arrays.
        int[] colors = new int[listSize];
        int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }
}
