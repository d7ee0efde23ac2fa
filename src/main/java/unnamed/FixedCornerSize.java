/*
 * Material CornerSize with a fixed radius, clamped to half the shorter side of the bounds;
 * equality and hashing depend on the radius alone.
 */
package unnamed;

import androidx.core.math.MathUtils;

import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSize {
    public final float radius;

    public FixedCornerSize(float radius) {
        this.radius = radius;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // E.g. radius 30 on a 100×40 rect gives min(50,20)=20, and a negative radius clamps to 0.
        float maxCornerRadius = Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f);
        return MathUtils.clamp(radius, 0.0f, maxCornerRadius);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerSize)) {
            return false;
        }
        return radius == ((FixedCornerSize) obj).radius;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(radius)});
    }
}
