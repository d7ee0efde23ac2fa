/*
 * Empty Marker2 implementation that adds no members or behavior.
 */
package unnamed;

public final class NoOpMarker implements Marker2 {

}
