/*
 * Marker subtype of Navigation; it declares no members of its own.
 */
package unnamed;

public interface DetailsNavigation extends Navigation {
}
