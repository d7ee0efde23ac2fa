/*
 * Produces a value on invocation. A captured Function0 is called and its result returned, any
 * other captured object is returned as it is, and a null capture throws IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of a lazy value, such as the owner of a screen's view models: it asks the
 * captured producer for the value, or gives the captured object itself (a fragment that owns its
 * view models).
 */
public final class LazyInitializer implements Function0<Object> {
    public final int kind;
    public final Object captured;

    public LazyInitializer(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    public LazyInitializer(int kind) {
        this(kind, null);
    }

    @Override
    public Object invoke() {
        if (captured instanceof Function0) {
            return ((Function0<?>) captured).invoke();
        }
        if (captured == null) {
            // kind appears only in this message and never changes what invoke returns.
            throw new IllegalStateException("No value to initialize for kind " + kind);
        }
        return captured;
    }
}
