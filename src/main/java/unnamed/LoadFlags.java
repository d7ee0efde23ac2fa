/*
 * Immutable holder of a single loaded flag, fixed at construction.
 */
package unnamed;

/** The value a LoadState's loadFlags holds: whether that flag is set (UiUtils.hasLoadedContent reads it). */
public final class LoadFlags {
    public final boolean loaded;

    public LoadFlags(boolean loaded) {
        this.loaded = loaded;
    }
}
