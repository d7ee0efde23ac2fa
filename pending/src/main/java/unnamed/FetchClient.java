/*
 * Contract for a client that starts a fetch or returns its current result future.
 */
package unnamed;

public interface FetchClient {

    ResultFuture getResult();

    ResultFuture fetch(FetchRequest request, FetchOptions options);
}
