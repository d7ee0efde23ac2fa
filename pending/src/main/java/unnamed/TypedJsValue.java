/*
 * A named function whose invoke result depends only on the type given at construction; context and
 * arguments are ignored.
 */
package unnamed;

import java.util.List;

public final class TypedJsValue extends NamedFunction {
    public final int type;

    public TypedJsValue(int type, String name) {
        super(name);
        this.type = type;
    }

    @Override
    public final JsValue invoke(EvalContext context, List args) {
        // Types 1 and 2 return this function itself, 3 returns numeric zero, and 0 or any other
        // value returns JsValue.EMPTY.
        switch (this.type) {
            case 0:
                return JsValue.EMPTY;
            case 1:
            case 2:
                return this;
            case 3:
                return new NumberValue(0.0);
            default:
                return JsValue.EMPTY;
        }
    }
}
