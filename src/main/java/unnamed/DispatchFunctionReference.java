/*
 * A Kotlin function-reference object usable wherever a one-argument function is expected. The
 * superclass keeps the receiver, name and signature, and invoke routes the call by the receiver's
 * runtime type.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A one-argument method reference handed on as a callback (kind = which call site made it). All
 * kinds in use refer to RadioChannelController.onChannelClick(RadioChannel).
 */
public final class DispatchFunctionReference extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public DispatchFunctionReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The value is cast to RadioChannel, so a value of any other type fails with
        // ClassCastException. Returning Unit is what a Function1 for a Unit-returning method
        // yields.
        if (receiver instanceof RadioChannelController) {
            ((RadioChannelController) receiver).onChannelClick((RadioChannel) value);
            return Unit.INSTANCE;
        }
        // Every other receiver ends here, with kind, the referenced name and the receiver in the
        // message.
        throw new IllegalStateException("DispatchFunctionReference(" + kind + "): " + getName() + " on " + receiver);
    }
}
