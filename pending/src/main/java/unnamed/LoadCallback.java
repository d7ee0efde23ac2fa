package unnamed;

/**
 * Adds reset and a boolean-returning offer to Subscribable and Continuation2.
 */
public interface LoadCallback extends Subscribable, Continuation2 {
    void onReset();

    boolean offer(Object obj);
}
