/*
 * Loading this class runs the static initializer, which creates ExtensionRegistryHolder's
 * singleton instance.
 */
package unnamed;

public final class LibraryLoader implements Initializer {
    static {
        ExtensionRegistryHolder.getInstance();
    }
}
