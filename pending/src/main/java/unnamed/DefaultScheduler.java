/*
 * Holds an Executor and four collaborators given at construction. Every field is public and final,
 * and nothing here calls them. The static LOGGER is named after another class's name rather than
 * this one's.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DefaultScheduler {
    public static final Logger LOGGER = Logger.getLogger(ym4.class.getName());

    public final Executor executor;
    public final jo2 transport;
    public final DispatchHolder registry;
    public final EventDatabase uploader;
    public final EventDatabase clock;

    public DefaultScheduler(Executor executor, jo2 transport, DispatchHolder registry, EventDatabase uploader, EventDatabase clock) {
        this.executor = executor;
        this.transport = transport;
        this.registry = registry;
        this.uploader = uploader;
        this.clock = clock;
    }
}
