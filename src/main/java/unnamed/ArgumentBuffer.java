/*
 * Holds two parallel arrays of the same length, values and ThreadContextElement entries, plus the
 * parent coroutine context. The constructor does not set the size field, so it starts at zero.
 */
package unnamed;

import kotlinx.coroutines.ThreadContextElement;

import kotlin.coroutines.CoroutineContext;

public final class ArgumentBuffer {
    public final CoroutineContext parent;
    public final Object[] values;
    public final ThreadContextElement[] entries;
    public int size;

    public ArgumentBuffer(int size, CoroutineContext parent) {
        this.parent = parent;
        this.values = new Object[size];
        this.entries = new ThreadContextElement[size];
    }
}
