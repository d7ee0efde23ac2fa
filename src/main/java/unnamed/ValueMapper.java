/*
 * Declares one plain object mapping and one suspending operation that takes a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueMapper {
    Object extract(Object obj);

    Object apply(Continuation continuation, Object obj);
}
