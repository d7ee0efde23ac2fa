/*
 * Registers one boolean flag, off by default, when the class loads.
 */
package unnamed;

public final class ExperimentFlags {
    public static final BooleanPreference FLAG;

    static {
        FLAG = FlagRegistry.INSTANCE.register("45759152", false);
    }
}
