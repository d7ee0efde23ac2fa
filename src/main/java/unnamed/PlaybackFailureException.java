/*
 * Exception that passes its message, cause and integer code straight to HttpStatusException, with
 * or without the message.
 */
package unnamed;

public final class PlaybackFailureException extends HttpStatusException
{
    public PlaybackFailureException(final String s, final Exception ex, final int n) {
        super(s, ex, n);
    }
    
    public PlaybackFailureException(final Exception ex, final int n) {
        super(ex, n);
    }
}
