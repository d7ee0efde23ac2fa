/*
 * Implements several callback interfaces in one class, with kind choosing the behavior of each.
 * apply returns executors or delegates to FirebaseInstallationsRegistrar, and onAccept reports a
 * release timeout or a default event to an OutputSink. parseTaskResult turns a finished task's
 * Bundle into a registration token. The static helpers either build a message and throw or read an
 * Insets edge.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.util.concurrent.CancellationException;

public final class TaskDispatcher2
        implements CompletionHook, Mapper, Binder2, ValueSupplier, EventAction, TaskContinuation {

    public final int kind;
    @Override
    public void onCompleteEmpty() {}
    @Override
    public Object get() { return NotificationManagerHelper.obtain(); }
    @Override
    public Object apply(ViewModelLazy o) {
        switch (kind) {
            case 7: return ExecutorsRegistrar.a.get();
            case 8: return ExecutorsRegistrar.c.get();
            case 9: return ExecutorsRegistrar.b.get();
            case 10:
                LazyValue unusedExecutor = ExecutorsRegistrar.a;
                return UiThreadExecutor.INSTANCE;
            default: return FirebaseInstallationsRegistrar.a(o);
        }
    }

    @Override
    public void onAccept(Object t) {
        switch (kind) {
            // Kind 11 reports a PlayerError wrapping a TimeoutError; every other kind sends the
            // default event.
            case 11: ((OutputSink) t).onError(new
                    PlayerError(
                    2,
                    new TimeoutError(2,
                            "Player release timed out."),
                    1003));
                break;
            default: ((OutputSink) t).onDefaultEvent();
        }
    }

    @Override
    public Object parseTaskResult(TaskState task) {
        try {
            switch (kind) {
                // Kinds 13 and 14 return the constants 403 and -1 without looking at the task.
                case 13: return 403;
                case 14: return -1;
                default:
                    Object result;
                    // The task state is read under its lock, so complete, canceled, exception and
                    // result are seen consistently. An IOException is rethrown as is, and any
                    // other failure is wrapped in TaskExecutionException.
                    synchronized (task.lock) {
                        SnapHelpers.checkState("Task is not yet complete", task.complete);
                        if (task.canceled) {
                            throw new CancellationException("Task is already canceled.");
                        }
                        if (IOException.class.isInstance(task.exception)) {
                            throw IOException.class.cast(task.exception);
                        }
                        if (task.exception != null) {
                            throw new TaskExecutionException(task.exception);
                        }
                        result = task.result;
                    }
                    Bundle data = (Bundle) result;
                    if (data == null) {
                        ResponseErrors.raise("SERVICE_NOT_AVAILABLE");
                        return null;
                    }
                    // A registration_id takes priority over unregistered. With neither present,
                    // the error entry decides: a missing entry gives SERVICE_NOT_AVAILABLE after
                    // the bundle is logged, RST maps to INSTANCE_ID_RESET, and any other value is
                    // raised unchanged.
                    String token = data.getString("registration_id");
                    if (token != null) return token;
                    token = data.getString("unregistered");
                    if (token != null) return token;
                    String error = data.getString("error");
                    if (error == null) {
                        Log.w("FirebaseMessaging", "Unexpected response: " + data, new Throwable());
                        ResponseErrors.raise("SERVICE_NOT_AVAILABLE");
                        return null;
                    }
                    if (!"RST".equals(error)) {
                        ResponseErrors.raise(error);
                        return null;
                    }
                    ResponseErrors.raise("INSTANCE_ID_RESET");
                    return null;
            }
        } catch (Throwable e) {
            // The unchecked generic cast lets checked exceptions such as IOException leave this
            // method unwrapped, even though parseTaskResult declares none.
            throw sneakyThrow(e);
        }

    }

    public TaskDispatcher2(int value) { kind = value; }
    /**
     * Any RequestChain argument gives kind 29, which falls to the default branches.
     */
    public TaskDispatcher2(RequestChain v) { this(29); }
    static public int getRight(Insets v){return v.right;}
    static public void throwClassCast(){throw new ClassCastException();}
    static public void
    throwIllegalArgument(int arr, String key){
        // The message is the key followed by the number; for example, key "size: " and 3 give
        // "size: 3".
        throw new IllegalArgumentException(key + arr);
    }
    static public void
    throwIllegalStateWithValue(Object value, String key){
        throw new IllegalStateException(new StringBuilder(key).append(value)
                .toString().toString());
    }
    static public void throwIllegalStateMulti(String str1, Object v1,
                                              Object v2, Object v3, Object v4){
        throw new IllegalStateException(
                new StringBuilder(str1)
                        .append(v1).append(v2).append(v3).append(v4).toString());
    }
    static public void throwRuntime(String msg, Object v, Throwable cause){
        throw new RuntimeException(new StringBuilder(msg).append(v).toString(), cause);
    }
    static public int getBottom(Insets v){return v.bottom;}
    static public void throwIOException(Object v, String msg) throws IOException {
        throw new IOException(new StringBuilder(msg).append(v).toString());
    }

    static public void throwIllegalStateWithMessage(Object cs, String key){
        throw new IllegalStateException(new StringBuilder(key).append(cs).toString());
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
