/*
 * A stateless marker with a private constructor, so INSTANCE is its only value and can be compared
 * by identity.
 */
package unnamed;

/** Download state for media3's Download.STATE_STOPPED (1): stopped by a stop reason. */
public final class StoppedType implements MediaType {
    /**
     * Shared single instance; the class declares no state.
     */
    public static final StoppedType INSTANCE = new StoppedType();

    private StoppedType() {
    }
}
