package unnamed;

public interface SuspendAction {
    /**
     * Takes two continuation arguments and returns an untyped Object result.
     */
    Object execute(Continuation2 continuation2, ca0 continuation);
}
