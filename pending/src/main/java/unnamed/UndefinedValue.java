/*
 * Represents a JavaScript-style undefined value: falsy, NaN as a number, type name "undefined",
 * and any method call throws IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements JsValue {
    @Override
    public final Boolean toBoolean() { return Boolean.FALSE; }
    @Override
    public final String typeOf() { return "undefined"; }
    @Override
    public final Iterator iterator() { return null; }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // All UndefinedValue instances compare equal, so equality does not depend on identity.
        return o instanceof UndefinedValue;
    }

    @Override
    public final Double toNumber() { return Double.NaN; }
    @Override
    public final JsValue call(String method, ViewModelLookup runtime, ArrayList args) {
        throw new IllegalStateException("Undefined has no function ".concat(method));
    }
    @Override
    public final JsValue getPrimitive() { return JsValue.UNDEFINED; }
}
