/*
 * Terminal empty node of a ValueState chain. evaluate finds nothing for any key, and withValue
 * starts a chain linked back to this node.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class EmptyValueState extends ValueState {
    public static final EmptyValueState EMPTY = new EmptyValueState();

    public EmptyValueState() {
        super(0);
    }

    @Override
    public final Object evaluate(KClass classKey) {
        return null;
    }

    @Override
    public final String toString() {
        return "{}";
    }

    @Override
    public final ValueState withValue(KClass classKey, Object obj) {
        // Null values are not stored: returning this keeps the state empty.
        return obj != null ? new ValueStateEntry(classKey, obj, this) : this;
    }
}
