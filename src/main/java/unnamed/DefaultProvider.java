/*
 * Holds one eagerly created shared instance of a MediaType implementation that adds no members of
 * its own.
 */
package unnamed;

public final class DefaultProvider implements MediaType {
   public static final DefaultProvider INSTANCE = new DefaultProvider();
}
