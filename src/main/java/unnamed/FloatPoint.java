/*
 * Mutable pair of floats; both constructors leave y and x at 0, ignoring the int argument.
 */
package unnamed;

public final class FloatPoint {
    public float y, x;

    public FloatPoint() {
    }

    public FloatPoint(int v) {
    }
}
