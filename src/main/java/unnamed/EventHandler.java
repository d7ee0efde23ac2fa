/*
 * Base type for handlers that receive Event objects through handle.
 */
package unnamed;

public abstract class EventHandler {
    public abstract void handle(Event event);
}
