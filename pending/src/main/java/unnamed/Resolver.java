/*
 * Contract for a component that reports whether it can handle something and resolves a request by
 * running a suspend block.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public interface Resolver extends s53 {
    Object resolve(ul4 request, Function2 block, SuspendLambda continuation);

    Boolean canResolve(Continuation context);
}
