/*
 * One shared coroutine scope whose context is empty, so coroutines started in it get no parent job
 * or dispatcher from the scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyCueProvider implements CoroutineScope {

    public static final EmptyCueProvider INSTANCE = new EmptyCueProvider();

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
