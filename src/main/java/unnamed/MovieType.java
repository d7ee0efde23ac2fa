/*
 * A stateless marker MediaType; callers use the single INSTANCE.
 */
package unnamed;

public final class MovieType implements MediaType {
    /**
     * Shared single instance; the class declares no state.
     */
    public static final MovieType INSTANCE = new MovieType();

    private MovieType() {
    }
}
