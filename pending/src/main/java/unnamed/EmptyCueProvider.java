package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class EmptyCueProvider implements CoroutineScope {

    public static final EmptyCueProvider INSTANCE = new EmptyCueProvider();

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyContext.INSTANCE;
    }
}
