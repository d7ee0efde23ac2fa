/*
 * Declares one no-argument reset method that implementers supply.
 */
package unnamed;

public interface Reloadable {
	void reset();
}
