/*
 * An immutable holder of one flag, fixed at construction, that tells whether the player is
 * enabled.
 */
package unnamed;

/** A UI configuration entry; {@code playerOn} tells whether the player is enabled. */
public final class TelevisionUiConfig {
    public final boolean playerOn;

    public TelevisionUiConfig(boolean playerOn) {
        this.playerOn = playerOn;
    }
}
