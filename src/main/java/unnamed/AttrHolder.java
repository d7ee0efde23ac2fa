/*
 * Holds a one-element static int array of attribute values.
 */
package unnamed;

abstract public class AttrHolder {
    public static final int[] ATTRS = new int[]{
            2130969319
    };
}
