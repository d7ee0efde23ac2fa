/*
 * Holds a single coroutine dispatcher, set in the constructor and read through a final field.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherHolder {
    public final CoroutineDispatcher dispatcher;

    public DispatcherHolder(final CoroutineDispatcher coroutineDispatcher) {
        this.dispatcher = coroutineDispatcher;
    }
}
