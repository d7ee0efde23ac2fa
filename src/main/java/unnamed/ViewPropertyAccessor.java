/*
 * Animatable float property of a View, chosen by kind: 0 alpha, 1 scaleX, 2 scaleY, 3 rotation, 4
 * rotationX, and any other value rotationY. getValue and setValue switch on the same kind, so the
 * property read and the property written always match.
 */
package unnamed;

import android.view.View;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

public final class ViewPropertyAccessor extends FloatPropertyCompat {

    public final int kind;

    /**
     * Kinds above 5 take the name rotationY, matching the default branches; a negative kind makes
     * the array lookup throw ArrayIndexOutOfBoundsException.
     */
    public ViewPropertyAccessor(int i) {
        // The property names DynamicAnimation gives the same view properties.
        super(new String[] {"alpha", "scaleX", "scaleY", "rotation", "rotationX", "rotationY"}[Math.min(i, 5)]);
        this.kind = i;
    }

    @Override
    public final float getValue(Object obj) {
        // The target is cast to View, so any other object fails with ClassCastException.
        switch (kind) {
            case 0:
                return ((View) obj).getAlpha();
            case 1:
                return ((View) obj).getScaleX();
            case 2:
                return ((View) obj).getScaleY();
            case 3:
                return ((View) obj).getRotation();
            case 4:
                return ((View) obj).getRotationX();
            default:
                return ((View) obj).getRotationY();
        }
    }

    @Override
    public final void setValue(Object obj, float f) {
        switch (kind) {
            case 0:
                ((View) obj).setAlpha(f);
                return;
            case 1:
                ((View) obj).setScaleX(f);
                return;
            case 2:
                ((View) obj).setScaleY(f);
                return;
            case 3:
                ((View) obj).setRotation(f);
                return;
            case 4:
                ((View) obj).setRotationX(f);
                return;
            default:
                ((View) obj).setRotationY(f);
                return;
        }
    }
}
