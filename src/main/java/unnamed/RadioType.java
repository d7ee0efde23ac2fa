/*
 * A marker MediaType for radio; the private constructor makes INSTANCE its only value.
 */
package unnamed;

public final class RadioType implements MediaType {
    /**
     * Shared single instance; the class declares no state.
     */
    public static final RadioType INSTANCE = new RadioType();

    private RadioType() {
    }
}
