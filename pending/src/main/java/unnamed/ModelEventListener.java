package unnamed;

/**
 * A continuation that also creates, binds and unbinds items.
 */
public interface ModelEventListener extends Continuation {
    ResumeToken createItem(Object value, SuspendFunction3 callback);

    void bindItem(Object value, SuspendFunction3 callback);

    void unbindItem(Object token);
}
