/*
 * Declares no members of its own; all behaviour comes from AbstractModel.
 */
package unnamed;

public final class PlaybackInfoHolder extends AbstractModel {
}
