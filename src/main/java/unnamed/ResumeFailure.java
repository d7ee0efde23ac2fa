/*
 * A completed-exceptionally outcome with an extra volatile int, _resumed$volatile. Its field
 * offset is looked up once through Unsafe when the class loads, so holders of RESUMED_OFFSET can
 * reach the field directly; a failed lookup is rethrown unchecked.
 */
package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

public final class ResumeFailure extends CompletedExceptionally {

    public static final long RESUMED_OFFSET;
    private volatile int _resumed$volatile;

    static {
        try {
            RESUMED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ResumeFailure.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public ResumeFailure(Throwable cause, boolean handled) {
        super(cause, handled);
    }

    // Lets checked exceptions pass through a static initializer.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
