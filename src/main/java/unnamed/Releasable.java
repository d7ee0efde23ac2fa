/*
 * Single-method contract for objects that can be freed through release.
 */
package unnamed;

public interface Releasable {
    void release();
}
