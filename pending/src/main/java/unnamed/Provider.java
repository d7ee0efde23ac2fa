/*
 * Single-method interface that hands out a DelegateTarget through getDelegate.
 */
package unnamed;

public interface Provider {
    DelegateTarget getDelegate();
}
