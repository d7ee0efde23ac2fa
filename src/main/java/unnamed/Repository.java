/*
 * A plain holder that keeps the content API client and the dispatcher in public final fields, set
 * once at construction, with no behaviour of its own.
 */
package unnamed;

/**
 * The content repository that ServiceFactory kind 15 builds over the TV/VOD API client and the IVI
 * session store; its callers reach the client through {@link #client}.
 */
public final class Repository {
    public final ContentApiClient client;
    public final Dispatcher2 dispatcher;

    public Repository(ContentApiClient client, Dispatcher2 dispatcher) {
        this.client = client;
        this.dispatcher = dispatcher;
    }
}
