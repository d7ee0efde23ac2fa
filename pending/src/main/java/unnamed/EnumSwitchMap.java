/*
 * Fills the table once, at class load: slots 0 and 1 get cases 1 and 2, slot 6 gets 3, slots 2 to
 * 5 get 4 to 7, and slots 7 and 8 get 8 and 9.
 */
package unnamed;

/** Maps enum ordinals to the case labels of a switch over that enum. */
public abstract class EnumSwitchMap {
    public static final int[] map;

    static {
        int[] cases = new int[EnumTypes.values(9).length];
        // Each store has its own catch, so a NoSuchFieldError leaves only that slot at 0 and the
        // rest are still filled.
        try {
            cases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cases[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            cases[8] = 9;
        } catch (NoSuchFieldError e) {}
        map = cases;
    }
}
