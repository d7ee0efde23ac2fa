package unnamed;

/**
 * Single-method action; invoke takes a value and a continuation and returns Object.
 */
public interface SuspendAction2 {
    Object invoke(Object value, ca0 continuation);
}
