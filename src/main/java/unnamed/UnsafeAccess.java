/*
 * Loads sun.misc.Unsafe once, when the class initializes, by reading its private static theUnsafe
 * field through reflection.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** The sun.misc.Unsafe instance used by the lock-free coroutine structures for volatile field access. */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE = load();

    private UnsafeAccess() {
    }

    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes ExceptionInInitializerError, so the class fails to
            // initialize and any later use of it throws NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
