/*
 * Immutable holder of a single loaded flag for the alternate set, fixed at construction.
 */
package unnamed;

/** The value a LoadState's altLoadFlags holds: whether that flag is set (UiUtils.hasLoadedContent reads it). */
public final class LoadFlagsAlt {
    public final boolean loaded;

    public LoadFlagsAlt(boolean loaded) {
        this.loaded = loaded;
    }
}
