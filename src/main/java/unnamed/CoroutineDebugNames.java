/*
 * Static setup that fixes INITIAL_DEPTH at 0 when the class loads. It also builds a synthetic
 * stack frame named after Preconditions and looks up the canonical names of two coroutine classes,
 * falling back to fixed strings if a lookup throws.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class CoroutineDebugNames {

    public static final int INITIAL_DEPTH;

    static {
        INITIAL_DEPTH = 0;
        Exception exn = new Exception();
        String CO_STACKTRACE_START = Preconditions.class.getSimpleName();
        StackTraceElement[] stackTrace = exn.getStackTrace();
        // Element 0 is this static initializer's own frame, whose file and line the synthetic
        // frame copies.
        StackTraceElement element = stackTrace[0];
        new StackTraceElement("_COROUTINE." + CO_STACKTRACE_START, "_", element.getFileName(), element.getLineNumber());
        Object obj;
        try {
            obj = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable exn2) {
            obj = new Result.Failure(exn2);
        }
        String baseContinuationImpl = (String) ((Failures.exceptionOrNull(obj) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : obj));
        Object obj3;
        try {
            obj3 = CoroutineDebugNames.class.getCanonicalName();
        } catch (Throwable exn3) {
            obj3 = new Result.Failure(exn3);
        }
        String stackTraceRecoveryClassName = (String) ((Failures.exceptionOrNull(obj3) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : obj3));
    }
}
