/*
 * Callback that receives a single value at a time through onValue.
 */
package unnamed;

public interface Listener {
    void onValue(Object value);
}
