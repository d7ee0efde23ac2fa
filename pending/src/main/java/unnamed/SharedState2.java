/*
 * Holds process-wide static state: a lock object, a volatile shared component slot and an atomic
 * counter starting at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedState2 {
    public final static Object lock = new Object();
    public static volatile SharedComponent sharedInstance;

    public final static AtomicInteger counter;

    static {
        new AtomicReference<>();
        counter = new AtomicInteger();
    }
}
