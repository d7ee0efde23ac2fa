/*
 * Subclass of q03 with a shared DEFAULT instance built from the value 14.
 */
package unnamed;

public final class FixedTypeCode extends q03 {
    public static final FixedTypeCode DEFAULT = new FixedTypeCode(14);

    public FixedTypeCode(int value) {
        super(value);
    }
}
