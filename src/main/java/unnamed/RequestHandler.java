/*
 * Declares one call taking a key, a Function1 block and a continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public interface RequestHandler {
    Object invoke(String key, Function1 block, ContinuationImpl continuation);
}
