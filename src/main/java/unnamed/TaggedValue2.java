/*
 * Hands the int value to ValueWrapper and keeps an object and an int tag beside it.
 */
package unnamed;

public final class TaggedValue2 extends ValueWrapper {
    public final Object value;
    public final int tag;
    public TaggedValue2(int tag, int value, Object obj) {
        super(value);
        this.value = obj;
        this.tag = tag;
    }
}
