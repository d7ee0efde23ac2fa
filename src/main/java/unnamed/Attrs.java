/*
 * Holds the ForegroundImageView styleable array, used to read that view's attributes from a
 * TypedArray.
 */
package unnamed;

import tv.evrodor.kartinatv.R;

/** Styleable attribute arrays read by the app's own views. */
public final class Attrs {
    /** ForegroundImageView: index 0 android:foreground (drawable), index 1 foregroundColor (color). */
    public static final int[] FOREGROUND_ATTRS = R.styleable.ForegroundImageView;

    private Attrs() {
    }
}
