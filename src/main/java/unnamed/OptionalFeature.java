/*
 * Base whose optional capabilities all report false unless a subclass overrides them.
 */
package unnamed;

public abstract class OptionalFeature {
    public boolean isExperimental() {
        return false;
    }

    public boolean supportsFlags(int[] flags) {
        return false;
    }
}
