/*
 * Holds one shared integer constant, zero, on top of ConstantHolder.
 */
package unnamed;

public abstract class Constants extends ConstantHolder {
    public static final int DEFAULT_VALUE = 0;
}
