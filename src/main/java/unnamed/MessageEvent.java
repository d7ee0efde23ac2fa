/*
 * An immutable value that pairs a message text with its posting time; both fields are set once, in
 * the constructor.
 */
package unnamed;

/** A message for the screen (the server's answer to a parental code request) and when it was posted. */
public final class MessageEvent {
    public final String message;
    public final long timestamp;

    public MessageEvent(String message, long timestamp) {
        this.message = message;
        this.timestamp = timestamp;
    }
}
