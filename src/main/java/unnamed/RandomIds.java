/*
 * Holds one shared integer constant, BASE_ID, which the static initializer sets to zero.
 */
package unnamed;

import java.util.HashMap;
import java.util.Random;

public abstract class RandomIds {
    public static final int BASE_ID;

    static {
        BASE_ID = 0;
        Math.abs(new Random().nextInt());
        new HashMap<>();
    }
}
