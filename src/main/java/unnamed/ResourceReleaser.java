/*
 * A single-method contract: the implementer decides what releasing means and what it returns.
 */
package unnamed;

/** Releases a value handed back by its owner; returns what the release yields. */
public interface ResourceReleaser {
    Object release(Object value);
}
