/*
 * Holds a single DefaultsImpl, created once when the class loads.
 */
package unnamed;

public abstract class Defaults4 {
    public static final DefaultsImpl instance = new DefaultsImpl();
}
