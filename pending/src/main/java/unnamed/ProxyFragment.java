/*
 * Passes its host straight to BaseProxy and adds no behaviour of its own.
 */
package unnamed;

public final class ProxyFragment extends BaseProxy {

    public ProxyFragment(ProxyHost immediate) {
        super(immediate);
    }
}
