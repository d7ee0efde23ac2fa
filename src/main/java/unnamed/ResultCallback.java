/*
 * Callback with one path for a result value and one for a Throwable.
 */
package unnamed;

public interface ResultCallback {

    void onResult(Object result);

    void onError(Throwable throwable);
}
