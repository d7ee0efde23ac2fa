/*
 * Loading the class sets DEFAULT_INDEX to 0 and initializes InsetsImpl.INSTANCE once.
 */
package unnamed;

public abstract class Defaults3 {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        InsetsImpl.INSTANCE.initialize();
    }
}
