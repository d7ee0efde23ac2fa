/*
 * A coroutine body chosen by kind. When invoked, it always throws an IllegalStateException naming
 * the kind and the class of its target, without suspending or returning a value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine block started for a screen, its work selected by kind. Kind 15 is started by the
 * search screen when its suggestions become active (SearchStateObserver); the code shows no more
 * of what it does, so it throws naming the unknown work.
 */
public final class CoroutineBlock implements Function2<Object, Continuation<?>, Object> {
    public final Object target;
    public final int kind;

    /**
     * The completion argument is not stored.
     */
    public CoroutineBlock(Object target, Continuation<?> completion, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<?> continuation) {
        // target must be non-null, because its class name is read to build the message.
        throw new IllegalStateException("CoroutineBlock kind " + kind + " for " + target.getClass().getName() + ": the work is unknown");
    }
}
