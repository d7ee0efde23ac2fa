package unnamed;

/**
 * Adds nothing to jj5; it only passes the dispatcher to its constructor.
 */
public final class DelegatingWrapper2 extends jj5 {
    public DelegatingWrapper2(pj5 dispatcher) {
        super(dispatcher);
    }
}
