/*
 * Base for holders of one value, starting at NeverMatch.cache, that compare equal when their held
 * values are equal.
 */
package unnamed;

public abstract class ValueHolder implements Cloneable {
    public HeldValue value = NeverMatch.cache;

    @Override
    public final ValueHolder clone() {
        try {
            // This is a shallow copy, so the clone shares the same held value object.
            return (ValueHolder) super.clone();
        } catch (CloneNotSupportedException e) {
            ErrorHandler.handle(e);
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ValueHolder) {
            return this.value.equals(((ValueHolder) o).value);
        }
        return false;
    }
}
