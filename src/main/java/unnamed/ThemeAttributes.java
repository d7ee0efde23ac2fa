/*
 * Holds one constant int array of attribute ids and no methods. The class is abstract, so it
 * cannot be instantiated itself.
 */
package unnamed;

public abstract class ThemeAttributes {
    public static final int[] ATTRIBUTE_IDS = {
            16843071, 16843072, 2130968750, 2130968751, 2130968752, 2130968754, 2130968755, 2130968756, 2130968946, 2130968947, 2130968949, 2130968950, 2130968952
    };

}
