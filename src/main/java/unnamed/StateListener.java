/*
 * Callback for updates; reset and selection-change callbacks default to no-ops.
 */
package unnamed;

public interface StateListener {
    void onUpdate();

    default void onReset() {
    }

    default void onStateChanged(boolean isSelected) {
    }
}
