/*
 * Creates an ObjectAnimator that drives a property along a Path without a type converter.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class AnimatorUtils4 {
    public static <T, V> ObjectAnimator createPathAnimator(T t, Property<T, V> property, Path path) {
        // With no converter, the property has to accept the PointF values read from the path.
        return ObjectAnimator.ofObject(t, property, null, path);
    }
}
