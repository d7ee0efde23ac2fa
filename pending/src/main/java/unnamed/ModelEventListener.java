/*
 * Continuation that also creates, binds and unbinds items from a value and a three-argument
 * callback.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public interface ModelEventListener extends Continuation {
    ResumeToken createItem(Object value, Function3 callback);

    void bindItem(Object value, Function3 callback);

    void unbindItem(Object token);
}
