/*
 * A stateless marker in the MediaType family; the private constructor leaves INSTANCE as the only
 * object, so identity comparison suffices.
 */
package unnamed;

/** Download state for media3's Download.STATE_RESTARTING (7): being removed before it starts again. */
public final class RestartingType implements MediaType {
    /**
     * Shared single instance; the class declares no state.
     */
    public static final RestartingType INSTANCE = new RestartingType();

    private RestartingType() {
    }
}
