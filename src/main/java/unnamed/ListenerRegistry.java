/*
 * A single static set of listeners, iterated in insertion order, with duplicates ignored.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerRegistry {
    public static final LinkedHashSet LISTENERS = new LinkedHashSet();
}
