/*
 * A plain holder of a kind and a target object, both set once in the constructor.
 */
package unnamed;

/**
 * The my-list page's state callback (kind 2). The page keeps it; nothing in the code calls it yet.
 */
public final class DelegateCallback {
    public final int kind;
    public final Object target;

    public DelegateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
