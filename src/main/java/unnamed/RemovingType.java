/*
 * A stateless marker MediaType; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

/** Download state for media3's Download.STATE_REMOVING (5): being removed. */
public final class RemovingType implements MediaType {
    /**
     * Shared single instance; the class declares no state.
     */
    public static final RemovingType INSTANCE = new RemovingType();

    private RemovingType() {
    }
}
