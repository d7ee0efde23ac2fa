/*
 * An immutable holder of one int type, fixed at construction and read through its public field.
 */
package unnamed;

/**
 * Holder of a behaviour selector; AppUtils keeps two of them (typeZero, typeOne) beside its own
 * instances.
 */
public final class TypeSelector {

    public final int type;

    public TypeSelector(int type) {
        this.type = type;
    }
}
