/*
 * Suspending callback that takes one value and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction2 {
    Object invoke(Object value, Continuation continuation);
}
