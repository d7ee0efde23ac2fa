/*
 * One static instance shares a mutable count and a single StateStore.
 */
package unnamed;

public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();
    public int count;
    public final StateStore state = new StateStore();
}
