/*
 * A plain value holder that keeps the given kind in a final field and does nothing else.
 */
package unnamed;

/**
 * The state argument that the list screens hand to their HomePresenter when they build it
 * ({@code new StateHolder3(0)}); the callers show nothing but its kind.
 */
public final class StateHolder3 {
    public final int kind;

    public StateHolder3(int kind) {
        this.kind = kind;
    }
}
