/*
 * Kotlin random source backed by ThreadLocalRandom, fetching the calling thread's generator on
 * every call rather than holding one.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    @Override
    public final int nextInt(int i) {
        // Returns a value from 0 up to i, excluding i; ThreadLocalRandom throws
        // IllegalArgumentException when i is not positive.
        return ThreadLocalRandom.current().nextInt(0, i);
    }

    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
