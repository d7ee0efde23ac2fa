/*
 * Computes where and how a piece of text is drawn as it animates between a collapsed and an
 * expanded position inside a TextInputLayout. recalculate lays the text out at fraction 1 and at
 * fraction 0 to fix the draw origins at both ends, then calculateOffsets interpolates bounds,
 * position, letter spacing, color and shadow for the current expansionFraction and asks the view
 * to redraw. calculateLayout rebuilds the StaticLayout only when size, spacing, typeface, width or
 * line limit change, so textPaint, layout and displayedText are shared state that later steps
 * read. The typeface and color setters supply new inputs and trigger recalculate.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;

import com.google.android.material.textfield.TextInputLayout;
import androidx.core.math.MathUtils;

public final class CollapsingTextHelper {
    public int collapsedMaxLines;
    public float collapsedTextBlend;
    public float currentLetterSpacing;
    public int currentMaxLines;
    public float currentTextSize;
    public ColorStateList expandedTextColor;
    public Typeface expandedTypefaceResolved;
    public Typeface currentTypeface;
    public Typeface collapsedTypefaceResolved;
    public ColorStateList collapsedTextColor;
    public CharSequence text;
    /**
     * Kept in [0,1] by setExpansionFraction; calculateOffsets moves every animated value from its
     * collapsed* form toward its expanded* form as this rises.
     */
    public float expansionFraction;
    public TimeInterpolator collapsedInterpolator;
    public TimeInterpolator expandedInterpolator;
    public float textWidth;
    public float expandedTextBlend;
    public float expandedLetterSpacing;
    public ColorStateList shadowColor;
    public Typeface collapsedTypefaceActive;
    public boolean useDescent;
    public float collapsedLetterSpacing;
    /**
     * Ratio of the interpolated font size to collapsedFontSize; when it is not 1, linear text is
     * enabled on textPaint, and multi-line layouts are built that much wider.
     */
    public float scaleFactor;
    public float collapsedFontSize;
    public float expandedFontSize;
    public final float lineSpacingMultiplier;
    public Typeface expandedTypeface;
    /**
     * -1 means no cached height, so getExpandedTextHeight measures the ascent instead.
     */
    public int cachedLineHeight;
    public Typeface appliedTypeface;
    public final int lineSpacingExtra;
    public boolean isRtl;
    /**
     * When set, the next calculateLayout pass with a positive width rebuilds the layout even if
     * nothing else changed; that pass clears it.
     */
    public boolean forceRecalc;
    public int cachedBoundsWidth;
    /**
     * Tests only collapsedMaxLines, so that value alone switches calculateLayout between its
     * single-line and multi-line paths.
     */
    public final boolean isSingleLine() {
        return this.collapsedMaxLines == 1;
    }
    public int expandedGravity;
    public final RectF currentBounds;
    public float expandedDrawX;
    public float expandedDrawY;
    public final TextPaint textPaint;
    public final TextPaint measurePaint;
    public StaticLayout layout;
    public int lineCount;
    public final Rect collapsedBounds;
    public float collapsedDrawX;
    public float collapsedDrawY;
    /**
     * displayedText cut to the layout width with ellipsizeAt when single-line; its measured width
     * becomes textWidth.
     */
    public CharSequence ellipsizedText;
    /**
     * Text held by the last built layout; while it is null, calculateLayout builds a layout
     * regardless of the change checks.
     */
    public CharSequence displayedText;
    public int collapsedGravity;
    public final Rect expandedBounds;
    public float currentDrawY;
    public float currentDrawX;
    public final TextInputLayout inputLayout;
    /**
     * Pending font load; it is marked cancelled whenever setCollapsedTypeface runs.
     */
    public FontCallback helper;
    public float shadowRadiusFull;
    public float shadowDxFull;
    public int currentShadowColor;
    public float shadowDyFull;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int expandedMaxLines;
    public final TextUtils.TruncateAt ellipsizeAt;
    public final boolean useRtlCheck;
    /**
     * Drawable state used to pick colors; null means each ColorStateList's default color is used.
     */
    public int[] stateSet;
    public Typeface collapsedTypeface;

    /**
     * Field defaults are assigned before onConfigurationChanged because that call can run
     * recalculate, which reads the bounds, paints and font sizes.
     */
    public CollapsingTextHelper(TextInputLayout textInputLayout) {
        // Gravity 16 is Gravity.CENTER_VERTICAL.
        this.expandedGravity = 16;
        this.collapsedGravity = 16;
        this.collapsedFontSize = 15.0f;
        this.expandedFontSize = 15.0f;
        this.ellipsizeAt = TextUtils.TruncateAt.END;
        this.useRtlCheck = true;
        this.expandedMaxLines = 1;
        this.collapsedMaxLines = 1;
        this.lineSpacingMultiplier = 1.0f;
        this.lineSpacingExtra = 1;
        this.cachedLineHeight = -1;
        this.cachedBoundsWidth = -1;
        this.inputLayout = textInputLayout;
        // Flags 129 are Paint.ANTI_ALIAS_FLAG and SUBPIXEL_TEXT_FLAG; measurePaint copies them so
        // measurements match drawing without changing textPaint.
        this.textPaint = new TextPaint(129);
        this.measurePaint = new TextPaint(this.textPaint);
        this.expandedBounds = new Rect();
        this.collapsedBounds = new Rect();
        this.currentBounds = new RectF();
        // On API 31 and above this resolves typefaces, which are still null here, and forces a
        // recalculate; calculateLayout returns early there because text is still null.
        onConfigurationChanged(textInputLayout.getContext().getResources().getConfiguration());
    }

    /**
     * True when the text should be laid out right to left; layout direction 1 is
     * View.LAYOUT_DIRECTION_RTL.
     */
    public final boolean isRtl(CharSequence charSequence) {
        boolean defaultIsRtl = this.inputLayout.getLayoutDirection() == 1;
        if (this.useRtlCheck) {
            // The layout direction only decides the fallback when the text has no strong direction
            return (defaultIsRtl ? TextDirections.FIRST_STRONG_RTL : TextDirections.FIRST_STRONG_LTR)
                    .isRtl(charSequence, charSequence.length());
        }
        return defaultIsRtl;
    }

    /**
     * Interpolates from start toward end, first reshaping fraction through the interpolator when
     * one is given, so each animated property can have its own easing curve.
     */
    public static float lerpFloat(float start, float end, float fraction, TimeInterpolator interpolator) {
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }
        return Interpolation.lerp(start, end, fraction);
    }

    /**
     * Mixes two ARGB colors channel by channel, ratio 0 giving fromColor and 1 giving toColor.
     * Example: ratio 0.25 from alpha 0 to alpha 255 gives 63.75, rounded to 64; the other channels
     * mix the same way.
     */
    public static int blendColors(float ratio, int fromColor, int toColor) {
        float inverseRatio = 1.0f - ratio;
        float alpha = Color.alpha(toColor) * ratio + Color.alpha(fromColor) * inverseRatio;
        float red = Color.red(toColor) * ratio + Color.red(fromColor) * inverseRatio;
        float green = Color.green(toColor) * ratio + Color.green(fromColor) * inverseRatio;
        float blue = Color.blue(toColor) * ratio + Color.blue(fromColor) * inverseRatio;
        return Color.argb(Math.round(alpha), Math.round(red), Math.round(green), Math.round(blue));
    }

    /**
     * A null list gives 0 (fully transparent), a null stateSet gives the list's default color, and
     * a state with no match also gives 0.
     */
    public final int getCurrentColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return 0;
        }
        int[] state = this.stateSet;
        return state != null ? colorStateList.getColorForState(state, 0) : colorStateList.getDefaultColor();
    }

    /**
     * Chooses size, letter spacing, typeface, width and line limit for the given fraction and
     * rebuilds layout when any of them differ from the last applied values. Fractions within
     * 0.00001 of 1 take the expanded path; every other fraction, 0 included, uses collapsed
     * metrics and leaves the size change to scaleFactor.
     */
    public final void calculateLayout(float fraction, boolean force) {
        if (this.text == null) {
            return;
        }
        float expandedWidth = (float) this.expandedBounds.width();
        float availableWidth = (float) this.collapsedBounds.width();
        float newTextSize;
        float newLetterSpacing;
        Typeface newTypeface;
        // Single-line text at full expansion is laid out at the expanded size over the expanded
        // width; multi-line text keeps the collapsed size and width, and scaleFactor carries the
        // enlargement.
        if (Math.abs(fraction - 1f) < 0.00001f) {
            newTextSize = this.isSingleLine() ? this.expandedFontSize : this.collapsedFontSize;
            newLetterSpacing = this.isSingleLine() ? this.expandedLetterSpacing : this.collapsedLetterSpacing;
            this.scaleFactor = this.isSingleLine() ? 1f : CollapsingTextHelper.lerpFloat(this.collapsedFontSize, this.expandedFontSize, fraction, this.expandedInterpolator) / this.collapsedFontSize;
            availableWidth = this.isSingleLine() ? expandedWidth : availableWidth;
            newTypeface = this.currentTypeface;
        } else {
            newTextSize = this.collapsedFontSize;
            newLetterSpacing = this.collapsedLetterSpacing;
            newTypeface = this.collapsedTypefaceActive;
            // At 0 there is no scaling; otherwise scaleFactor moves toward expandedFontSize /
            // collapsedFontSize.
            if (Math.abs(fraction - 0f) < 0.00001f) {
                this.scaleFactor = 1f;
            } else {
                this.scaleFactor = CollapsingTextHelper.lerpFloat(this.collapsedFontSize, this.expandedFontSize, fraction, this.expandedInterpolator) / this.collapsedFontSize;
            }

            float textSizeRatio = this.expandedFontSize / this.collapsedFontSize;
            // Narrows a single-line width so that text scaled up by the size ratio still fits the
            // expanded bounds. Example: sizes 30 and 15 give ratio 2; with collapsed width 200 and
            // expanded width 300, 200 * 2 = 400 exceeds 300, so the width becomes min(150, 200) =
            // 150. force skips this narrowing.
            if (!force && availableWidth * textSizeRatio > expandedWidth && this.isSingleLine()) {
                availableWidth = Math.min(expandedWidth / textSizeRatio, availableWidth);
            }
        }

        int maxLines;
        // The line limit switches at the halfway point.
        if (fraction < 0.5f) {
            maxLines = this.expandedMaxLines;
        } else {
            maxLines = this.collapsedMaxLines;
        }

        boolean updateDrawText = false;
        // A non-positive width skips the change checks, so the layout is then rebuilt only while
        // displayedText is null.
        if (availableWidth > 0f) {
            boolean textSizeChanged = this.currentTextSize != newTextSize;
            boolean letterSpacingChanged = this.currentLetterSpacing != newLetterSpacing;
            boolean typefaceChanged = this.appliedTypeface != newTypeface;
            StaticLayout currentLayout = this.layout;
            // A missing layout does not count as a width change; the displayedText null check
            // below covers that case.
            boolean widthChanged = currentLayout != null && availableWidth != (float) currentLayout.getWidth();
            boolean maxLinesChanged = this.currentMaxLines != maxLines;
            boolean changed = textSizeChanged || letterSpacingChanged || widthChanged || typefaceChanged || maxLinesChanged || this.forceRecalc;

            this.currentTextSize = newTextSize;
            this.currentLetterSpacing = newLetterSpacing;
            this.appliedTypeface = newTypeface;
            this.forceRecalc = false;
            this.currentMaxLines = maxLines;
            this.textPaint.setLinearText(this.scaleFactor != 1f);
            updateDrawText = changed;
        }

        if (this.displayedText == null || updateDrawText) {
            this.textPaint.setTextSize(this.currentTextSize);
            this.textPaint.setTypeface(this.appliedTypeface);
            this.textPaint.setLetterSpacing(this.currentLetterSpacing);
            boolean textIsRtl = this.isRtl(this.text);
            this.isRtl = textIsRtl;
            // Both limits at most 1, or right-to-left text, force a single-line layout; otherwise
            // the limit chosen above applies.
            int layoutMaxLines = this.expandedMaxLines <= 1 && this.collapsedMaxLines <= 1 || textIsRtl ? 1 : maxLines;
            // Multi-line layouts are widened by scaleFactor; single-line ones use the width as
            // computed.
            StaticLayout staticLayout = this.createLayout(layoutMaxLines, this.textPaint, this.text,
                    availableWidth * (!this.isSingleLine() ? this.scaleFactor : 1f), this.isRtl);
            this.layout = staticLayout;
            // Taking the layout's own text means later ellipsizing and measuring work on exactly
            // what was laid out.
            this.displayedText = staticLayout.getText();
        }
    }

    /**
     * Builds a StaticLayout through LayoutBuilder with the width truncated to int. Single-line
     * layouts use ALIGN_NORMAL; multi-line ones map the horizontal part of expandedGravity to an
     * alignment, read against the isRtl field, which calculateLayout sets from the same check it
     * passes as textIsRtl.
     */
    public final StaticLayout createLayout(int maxLines, TextPaint textPaint, CharSequence text, float width, boolean textIsRtl) {
        Layout.Alignment alignment;
        if (maxLines == 1) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else {
            // Mask 7 is Gravity.HORIZONTAL_GRAVITY_MASK; 1 is CENTER_HORIZONTAL and 5 is RIGHT,
            // and any other value is treated as left.
            int horizontalGravity = Gravity.getAbsoluteGravity(this.expandedGravity, (this.isRtl ? 1 : 0)) & 7;
            if (horizontalGravity != 1) {
                // ALIGN_NORMAL starts at the leading edge, which is the right edge for RTL text,
                // so right gravity maps to NORMAL in RTL and OPPOSITE in LTR; the else branch
                // mirrors this for left.
                if (horizontalGravity == 5) {
                    if (this.isRtl) {
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                    } else {
                        alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    }
                }
                else {
                    if (this.isRtl) {
                        alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    }
                    else {
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                    }
                }
            }
            else {
                alignment = Layout.Alignment.ALIGN_CENTER;
            }
        }

        LayoutBuilder builder = new LayoutBuilder(text, textPaint, ((int) width));
        builder.ellipsize = this.ellipsizeAt;
        builder.isRtl = textIsRtl;
        builder.alignment = alignment;
        builder.includePad = false;
        builder.maxLines = maxLines;
        builder.lineSpacingAdd = 0f;
        builder.lineSpacingMultiplier = this.lineSpacingMultiplier;
        builder.lineSpacingExtra = this.lineSpacingExtra;
        builder.layoutConfigurer = null;

        return builder.build();
    }

    /**
     * Applies expansionFraction to everything drawn: bounds and draw origin move between their
     * collapsed and expanded values through collapsedInterpolator, the layout is refreshed, then
     * letter spacing, blend levels, color and shadow are set on textPaint, each stage posting an
     * invalidation.
     */
    public final void calculateOffsets() {
        float fraction = this.expansionFraction;
        this.currentBounds.left = CollapsingTextHelper.lerpFloat(this.collapsedBounds.left, this.expandedBounds.left, fraction, this.collapsedInterpolator);
        // The top edge follows the draw Y values rather than the bounds' top edges.
        this.currentBounds.top = CollapsingTextHelper.lerpFloat(this.collapsedDrawY, this.expandedDrawY, fraction, this.collapsedInterpolator);
        this.currentBounds.right = CollapsingTextHelper.lerpFloat(this.collapsedBounds.right, this.expandedBounds.right, fraction, this.collapsedInterpolator);
        this.currentBounds.bottom = CollapsingTextHelper.lerpFloat(this.collapsedBounds.bottom, this.expandedBounds.bottom, fraction, this.collapsedInterpolator);
        this.currentDrawX = CollapsingTextHelper.lerpFloat(this.collapsedDrawX, this.expandedDrawX, fraction, this.collapsedInterpolator);
        this.currentDrawY = CollapsingTextHelper.lerpFloat(this.collapsedDrawY, this.expandedDrawY, fraction, this.collapsedInterpolator);
        // force is false here, so the single-line width narrowing applies at intermediate
        // fractions.
        this.calculateLayout(fraction, false);
        this.inputLayout.postInvalidateOnAnimation();
        if (this.expandedLetterSpacing == this.collapsedLetterSpacing) {
            this.textPaint.setLetterSpacing(this.expandedLetterSpacing);
        }
        else {
            this.textPaint.setLetterSpacing(CollapsingTextHelper.lerpFloat(this.collapsedLetterSpacing, this.expandedLetterSpacing, fraction, Interpolation.EASING));
        }

        // Both blends use EASING: the collapsed blend is 1 minus the eased reverse fraction, and
        // the expanded blend falls from 1 toward 0 as fraction rises.
        this.collapsedTextBlend = 1f - CollapsingTextHelper.lerpFloat(0f, 1f, 1f - fraction, Interpolation.EASING);
        this.inputLayout.postInvalidateOnAnimation();
        this.expandedTextBlend = CollapsingTextHelper.lerpFloat(1f, 0f, fraction, Interpolation.EASING);
        this.inputLayout.postInvalidateOnAnimation();
        ColorStateList expandedColors = this.expandedTextColor;
        // Identity comparison: when one list serves both states, as setTextColors arranges, no
        // blending is done.
        if (expandedColors != this.collapsedTextColor) {
            TextPaint paint = this.textPaint;
            int fromColor = this.getCurrentColor(this.collapsedTextColor);
            paint.setColor(CollapsingTextHelper.blendColors(fraction, fromColor, this.getCurrentColor(this.expandedTextColor)));
        }
        else {
            this.textPaint.setColor(this.getCurrentColor(expandedColors));
        }

        TextPaint paint = this.textPaint;
        // Shadow radius and offsets grow from zero toward their full values, and the shadow color
        // fades in from 0 (transparent) toward the state color, so at fraction 0 the shadow is
        // fully transparent.
        float radius = Interpolation.lerp(0f, this.shadowRadiusFull, fraction);
        this.shadowRadius = radius;
        float dx = Interpolation.lerp(0f, this.shadowDxFull, fraction);
        this.shadowDx = dx;
        float dy = Interpolation.lerp(0f, this.shadowDyFull, fraction);
        this.shadowDy = dy;
        int color = CollapsingTextHelper.blendColors(fraction, 0, this.getCurrentColor(this.shadowColor));
        this.currentShadowColor = color;
        paint.setShadowLayer(radius, dx, dy, color);
        this.inputLayout.postInvalidateOnAnimation();
    }

    /**
     * Height above the baseline of expanded text: the cached value unless it is -1, else the
     * negated ascent measured on measurePaint so textPaint's drawing state stays untouched; ascent
     * is negative, so negating gives a positive height.
     */
    public final float getExpandedTextHeight() {
        int lineHeight = this.cachedLineHeight;
        if (lineHeight != -1) {
            return lineHeight;
        }
        this.measurePaint.setTextSize(this.expandedFontSize);
        this.measurePaint.setTypeface(this.currentTypeface);
        this.measurePaint.setLetterSpacing(this.expandedLetterSpacing);
        return -this.measurePaint.ascent();
    }

    /**
     * Sets expandedTypeface and its configuration-resolved form, and currentTypeface becomes the
     * resolved typeface or, when that is null, the raw one. Any pending font callback is marked
     * cancelled first, even when nothing changes. Returns true only if the typeface differs by
     * identity.
     */
    public final boolean setCollapsedTypeface(Typeface typeface) {
        FontCallback callback = this.helper;
        if (callback != null) {
            callback.cancelled = true;
        }
        if (this.expandedTypeface != typeface) {
            this.expandedTypeface = typeface;
            this.expandedTypefaceResolved = Typefaces.adjustForConfiguration(this.inputLayout.getContext().getResources().getConfiguration(), typeface);
            Typeface resolved = this.expandedTypefaceResolved;
            this.currentTypeface = resolved == null ? this.expandedTypeface : resolved;
            return true;
        }

        return false;
    }

    /**
     * Applies one typeface to both states and recalculates once, and only if either state changed.
     */
    public final void setTypefaces(Typeface typeface) {
        boolean changed = this.setCollapsedTypeface(typeface);
        boolean collapsedChanged;
        if (this.collapsedTypeface != typeface) {
            this.collapsedTypeface = typeface;
            Typeface resolved = Typefaces.adjustForConfiguration(this.inputLayout.getContext().getResources().getConfiguration(), typeface);
            this.collapsedTypefaceResolved = resolved;
            this.collapsedTypefaceActive = resolved == null ? this.collapsedTypeface : resolved;
            collapsedChanged = true;
        } else {
            collapsedChanged = false;
        }

        if (!changed && !collapsedChanged) {
            return;
        }

        recalculate(false);
    }

    /**
     * Re-resolves both typefaces against the new configuration and forces a full recalculate;
     * below API 31 nothing happens.
     */
    public final void onConfigurationChanged(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 31) {
            Typeface expanded = this.expandedTypeface;
            if (expanded != null) {
                this.expandedTypefaceResolved = Typefaces.adjustForConfiguration(configuration, expanded);
            }
            Typeface collapsed = this.collapsedTypeface;
            if (collapsed != null) {
                this.collapsedTypefaceResolved = Typefaces.adjustForConfiguration(configuration, collapsed);
            }
            this.currentTypeface = this.expandedTypefaceResolved == null ? this.expandedTypeface : this.expandedTypefaceResolved;
            this.collapsedTypefaceActive = this.collapsedTypefaceResolved == null ? this.collapsedTypeface : this.collapsedTypefaceResolved;
            this.recalculate(true);
        }
    }

    /**
     * Recomputes the draw origins for both ends, then reapplies the current fraction; runs when
     * the view has positive width and height, or when forced. The fraction-1 pass sets
     * expandedDrawX/Y from collapsedGravity and the fraction-0 pass sets collapsedDrawX/Y from
     * expandedGravity; each needs its calculateLayout call first because the metrics read come
     * from the layout and textPaint it leaves.
     */
    public final void recalculate(boolean force) {
        if (this.inputLayout.getHeight() > 0 && this.inputLayout.getWidth() > 0 || force) {
            this.calculateLayout(1.0f, force);

            if (this.displayedText != null && this.layout != null)
            {
                // Only single-line text is ellipsized here; multi-line text is kept as laid out,
                // with ellipsizing left to the builder settings in createLayout.
                this.ellipsizedText = this.isSingleLine() ? TextUtils.ellipsize(this.displayedText, this.textPaint, (float) this.layout.getWidth(), this.ellipsizeAt) : this.displayedText;
            }

            if (this.ellipsizedText != null)
            {
                this.textWidth = this.textPaint.measureText(this.ellipsizedText, 0, this.ellipsizedText.length());
            } else {
                this.textWidth = 0f;
            }

            int absoluteGravity = Gravity.getAbsoluteGravity(this.collapsedGravity, isRtl ? 1 : 0);

            // 0x70 is Gravity.VERTICAL_GRAVITY_MASK: 48 is TOP, 80 is BOTTOM, and anything else
            // centers. For BOTTOM, adding the negative ascent lifts the position by the text's
            // height above its baseline.
            switch (absoluteGravity & 0x70) {
                case 48:
                    this.expandedDrawY = this.expandedBounds.top;
                    break;
                case 80:
                    this.expandedDrawY = this.expandedBounds.bottom + this.textPaint.ascent();
                    break;
                default:
                    this.expandedDrawY = this.expandedBounds.centerY() - (this.textPaint.descent() - this.textPaint.ascent()) / 2.0f;
                    break;
            }

            // 0x800007 is Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK; getAbsoluteGravity has already
            // turned START/END into LEFT/RIGHT, so 1 centers, 5 right-aligns and anything else
            // left-aligns. Example: bounds 0 to 200, textWidth 80, centered gives 100 - 40 = 60.
            switch (absoluteGravity & 0x800007) {
                case 1:
                    this.expandedDrawX = this.expandedBounds.centerX() - this.textWidth / 2.0f;
                    break;
                case 5:
                    this.expandedDrawX = this.expandedBounds.right - this.textWidth;
                    break;
                default:
                    this.expandedDrawX = this.expandedBounds.left;
                    break;
            }

            // Keep the text inside the bounds when it fits
            if (this.textWidth <= this.expandedBounds.width()) {
                float drawX = this.expandedDrawX;
                // Shift right to the left edge, then left to the right edge. Example: bounds 10 to
                // 100, textWidth 80, drawX 30: the first step keeps 30, the second adds min(0, 100
                // - 110) = -10, giving 20.
                float shiftedX = Math.max(0.0f, this.expandedBounds.left - drawX) + drawX;
                this.expandedDrawX = shiftedX;
                this.expandedDrawX = Math.min(0.0f, this.expandedBounds.right - (this.textWidth + shiftedX)) + shiftedX;
            }

            this.measurePaint.setTextSize(this.expandedFontSize);
            this.measurePaint.setTypeface(this.currentTypeface);
            this.measurePaint.setLetterSpacing(this.expandedLetterSpacing);
            float textHeight = -this.measurePaint.ascent();
            // The same clamp applies vertically only if ascent plus descent of the expanded font
            // fits the bounds height; the bottom check uses getExpandedTextHeight, which may
            // return a cached height.
            if (this.measurePaint.descent() + textHeight <= this.expandedBounds.height()) {
                float drawY = this.expandedDrawY;
                float shiftedY = Math.max(0.0f, this.expandedBounds.top - drawY) + drawY;
                this.expandedDrawY = shiftedY;
                this.expandedDrawY = Math.min(0.0f, this.expandedBounds.bottom - (getExpandedTextHeight() + shiftedY)) + shiftedY;
            }

            // Collapsed pass: the layout now holds the fraction-0 text, whose height and width
            // place collapsedDrawX/Y.
            this.calculateLayout(0.0f, force);

            float layoutHeight = this.layout != null ? this.layout.getHeight() : 0.0f;
            float layoutWidth;
            // Multi-line expanded text uses the full layout width; otherwise the measured width of
            // displayedText, or 0 when there is none.
            if (this.layout != null && this.expandedMaxLines > 1) {
                layoutWidth = this.layout.getWidth();
            } else if (this.displayedText != null) {
                layoutWidth = this.textPaint.measureText(this.displayedText, 0, this.displayedText.length());
            } else {
                layoutWidth = 0.0f;
            }
            this.lineCount = this.layout != null ? this.layout.getLineCount() : 0;

            int collapsedAbsoluteGravity = Gravity.getAbsoluteGravity(this.expandedGravity, isRtl ? 1 : 0);

            switch (collapsedAbsoluteGravity & 0x70) {
                case 48:
                    this.collapsedDrawY = this.collapsedBounds.top;
                    break;
                case 80:
                    // With useDescent the bottom-aligned text moves down by the paint's descent.
                    this.collapsedDrawY = this.collapsedBounds.bottom - layoutHeight + (this.useDescent ? this.textPaint.descent() : 0.0f);
                    break;
                default:
                    this.collapsedDrawY = this.collapsedBounds.centerY() - layoutHeight / 2.0f;
                    break;
            }

            switch (collapsedAbsoluteGravity & 0x800007) {
                case 1:
                    this.collapsedDrawX = this.collapsedBounds.centerX() - layoutWidth / 2.0f;
                    break;
                case 5:
                    this.collapsedDrawX = this.collapsedBounds.right - layoutWidth;
                    break;
                default:
                    this.collapsedDrawX = this.collapsedBounds.left;
                    break;
            }

            // The two passes above left the layout at fraction 0, so it is rebuilt for the current
            // fraction before the offsets are applied.
            this.calculateLayout(this.expansionFraction, false);
            inputLayout.postInvalidateOnAnimation();
            this.calculateOffsets();
        }
    }

    /**
     * Uses one list for both states and recalculates only when either differs by identity.
     */
    public final void setTextColors(ColorStateList colors) {
        if (this.expandedTextColor != colors || this.collapsedTextColor != colors) {
            this.expandedTextColor = colors;
            this.collapsedTextColor = colors;
            this.recalculate(false);
        }
    }

    /**
     * Clamps to [0,1], so 1.3 becomes 1, and recomputes offsets only when the clamped value
     * changes.
     */
    public final void setExpansionFraction(float fraction) {
        float clamped = MathUtils.clamp(fraction, 0f, 1f);
        if (clamped != this.expansionFraction) {
            this.expansionFraction = clamped;
            this.calculateOffsets();
        }
    }
}
