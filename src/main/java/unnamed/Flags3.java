/*
 * Plain mutable holder for two ints and two booleans, defaulting to zero and false.
 */
package unnamed;

public final class Flags3 {
    public int firstValue;
    public int secondValue;
    public boolean firstFlag;
    public boolean secondFlag;
}
