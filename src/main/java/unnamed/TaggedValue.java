/*
 * An immutable pairing of an int index with an arbitrary value.
 */
package unnamed;

public final class TaggedValue {
    public final int index;
    public final Object value;

    public TaggedValue(int index, Object value) {
        this.value = value;
        this.index = index;
    }
}
