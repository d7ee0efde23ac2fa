/*
 * Pairs a drawable reference with its callback as an immutable value whose equality and hash
 * depend on both fields.
 */
package unnamed;

public final class DrawableViewData {
    public final DrawableCallback callback;
    public final DrawableRef drawable;

    public DrawableViewData(DrawableRef drawable, DrawableCallback callback) {
        this.drawable = drawable;
        this.callback = callback;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableViewData)) {
            return false;
        }
        DrawableViewData drawableViewData = (DrawableViewData) obj;
        // Compares both fields by identity rather than by their own equals, so two instances match
        // only when they hold the very same drawable and callback objects.
        return this.drawable == drawableViewData.drawable && this.callback == drawableViewData.callback;
    }

    public final int hashCode() {
        // Both fields must be non-null here, or hashing throws.
        return this.callback.hashCode() + (this.drawable.hashCode() * 31);
    }

    public final String toString() {
        return "DrawableViewData(drawable=" + this.drawable + ", callback=" + this.callback + ")";
    }
}
