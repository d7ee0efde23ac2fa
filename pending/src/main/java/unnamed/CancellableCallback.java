/*
 * Marker interface that extends CallbackBase and adds no members.
 */
package unnamed;

public interface CancellableCallback extends CallbackBase {
}
