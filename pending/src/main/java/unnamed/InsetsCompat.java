/*
 * Default window-insets implementation that reports no insets, no cutout and no rounding, and
 * accepts any setter as a no-op. It wraps one WindowInsetsCompat and hands it back from getImpl,
 * getStableInsets and getWindowInsets. The static block picks an insets builder by SDK level,
 * builds it and follows those getters to produce CONSUMED_INSETS, which inset returns. equals and
 * hashCode are both built from the consumed flag, the round flag, the system and mandatory insets
 * and the display cutout, so the two stay consistent.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import androidx.core.view.WindowInsetsCompat;

public class InsetsCompat {
    public static final WindowInsetsCompat CONSUMED_INSETS;
    public final WindowInsetsCompat impl;

    static {
        int i = Build.VERSION.SDK_INT;
        // The builder is chosen by the highest API level the device meets, with 36, 35, 34, 31, 30
        // and 29 checked in that order and the base builder below 29.
        CONSUMED_INSETS = (i >= 36 ? new InsetsBuilderApi36()
                : i >= 35 ? new InsetsBuilderApi35()
                : i >= 34 ? new InsetsBuilderApi34()
                : i >= 31 ? new InsetsBuilderApi31()
                : i >= 30 ? new InsetsBuilderApi30()
                : i >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderBase()).build().compat
                .getImpl().compat.getStableInsets().compat.getWindowInsets();
    }

    public InsetsCompat(WindowInsetsCompat insetsImpl) {
        this.impl = insetsImpl;
    }

    public void setBoundingRects(Rect[][] rectArr) {
    }

    public void setCutoutRects(Rect[][] rectArr) {
    }

    public WindowInsetsCompat getImpl() {
        return this.impl;
    }

    public WindowInsetsCompat getStableInsets() {
        return this.impl;
    }

    public WindowInsetsCompat getWindowInsets() {
        return this.impl;
    }

    public void onViewAttached(View view) {
    }

    public void onSetInsets(WindowInsetsCompat insetsImpl) {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsCompat)) {
            return false;
        }
        InsetsCompat insetsCompat = (InsetsCompat) obj;
        return isConsumed() == insetsCompat.isConsumed() && isRound() == insetsCompat.isRound() && Objects.equals(getSystemInsets(), insetsCompat.getSystemInsets()) && Objects.equals(getMandatoryInsets(), insetsCompat.getMandatoryInsets()) && Objects.equals(getDisplayCutout(), insetsCompat.getDisplayCutout());
    }

    public List<Rect> getTappableElementRects(int i) {
        return Collections.emptyList();
    }

    public List<Rect> getMandatoryRects(int i) {
        return Collections.emptyList();
    }

    public DisplayCutoutData getDisplayCutout() {
        return null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Boolean.valueOf(isConsumed()), Boolean.valueOf(isRound()), getSystemInsets(), getMandatoryInsets(), getDisplayCutout());
    }

    public EdgeInsets getInsetsForType(int i) {
        return EdgeInsets.EMPTY;
    }

    public EdgeInsets getMaxImeInsets(int i) {
        // Bit 8 of the type mask is the one case that cannot be answered here: it logs and returns
        // null rather than an empty value, so callers must handle null.
        if ((i & 8) != 0) {
            AppLog.i("Unable to query the maximum insets for IME");
            return null;
        }
        return EdgeInsets.EMPTY;
    }

    /**
     * Tappable-element, gesture and visible insets all fall back to getSystemInsets, so overriding
     * that one method changes all four.
     */
    public EdgeInsets getTappableElementInsets() {
        return getSystemInsets();
    }

    public EdgeInsets getMandatoryInsets() {
        return EdgeInsets.EMPTY;
    }

    public EdgeInsets getSystemGestureInsets() {
        return getSystemInsets();
    }

    public EdgeInsets getSystemInsets() {
        return EdgeInsets.EMPTY;
    }

    public EdgeInsets getVisibleInsets() {
        return getSystemInsets();
    }

    public void onViewDetached(View view) {
    }

    public void reset() {
    }

    /**
     * Insetting ignores the four amounts and always yields the shared consumed instance.
     */
    public WindowInsetsCompat inset(int i, int i2, int i3, int i4) {
        return CONSUMED_INSETS;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    public void onApplyWindowInsets(InsetsState insetsState) {
    }

    public void setInsetsArray(EdgeInsets[] edgeInsetsArr) {
    }

    public void setSystemInsets(EdgeInsets edgeInsets) {
    }

    public void setRootInsets(WindowInsetsCompat insetsImpl) {
    }

    public void setVisibleInsets(EdgeInsets edgeInsets) {
    }

    public void setVisibility(int i) {
    }
}
