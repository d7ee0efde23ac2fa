/*
 * A suspend function that ignores its arguments and rethrows its stored throwable on every call.
 * sneakyThrow lets a checked throwable escape without being declared.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ExceptionThrowingFunction implements SuspendAction2 {
    public final Throwable error;

    public ExceptionThrowingFunction(Throwable th) {
        this.error = th;
    }

    @Override
    public final Object invoke(Object obj, Continuation continuation) {
        // sneakyThrow itself throws, so the outer throw never runs; its RuntimeException return
        // type only satisfies the compiler.
        throw sneakyThrow(this.error);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
