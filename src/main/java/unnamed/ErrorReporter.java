/*
 * Pairs a notification id source with static throw helpers. getNotificationId returns the
 * library's default id whatever session it is given. The static methods differ mainly in the
 * exception they throw. Both report overloads without a cause, fail with two arguments, and raise
 * throw IllegalStateException. fail with one argument, classError, reportInvalidType and
 * reportConversionError throw IllegalArgumentException. report with only a cause wraps it in
 * RuntimeException. logError throws NullPointerException and unsupportedType throws
 * UnsupportedOperationException.
 */
package unnamed;

import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

/** Throw helpers shared by bindings, navigation arguments and API clients; each one ends the call with an exception. */
public class ErrorReporter implements DefaultMediaNotificationProvider.NotificationIdProvider {

    /** The id of the player service's media notification (an instance is the service's notification id source). */
    @Override
    public int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID;
    }

    /** Fails with {@code message}, for example a required view that the layout does not hold. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    /** Fails with {@code message}, keeping {@code cause}. */
    public static void report(String message, Throwable cause) {
        // The cause is kept, so its stack trace appears under the new exception.
        throw new IllegalStateException(message, cause);
    }

    /** Fails with an unchecked exception around {@code cause}. */
    public static void report(Throwable cause) {
        // This throws RuntimeException, not IllegalStateException, so a handler for the latter
        // does not catch it.
        throw new RuntimeException(cause);
    }

    /** Fails with {@code subject} followed by {@code suffix}. */
    public static void report(Object subject, String suffix) {
        throw new IllegalStateException(subject + suffix);
    }

    /** Fails with {@code prefix}, {@code subject} and {@code suffix}, in that order. */
    public static void report(Object subject, String suffix, String prefix) {
        // The parameter order differs from the message order; for example report(5, " left", "only
        // ") gives "only 5 left".
        throw new IllegalStateException(prefix + subject + suffix);
    }

    /** Fails with {@code message}. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Fails with {@code prefix} followed by {@code subject}. */
    public static void fail(Object subject, String prefix) {
        // The prefix comes first; for example fail(3, "count ") gives "count 3", while the
        // one-argument fail throws IllegalArgumentException instead.
        throw new IllegalStateException(prefix + subject);
    }

    /** Fails with {@code message}. */
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    /** Fails with {@code message}: a required part is missing. */
    public static void logError(String message) {
        throw new NullPointerException(message);
    }

    /** Fails because {@code type} does not fit: the message is the class name followed by {@code suffix}. */
    public static void classError(Class<?> type, String suffix) {
        // getName gives the fully qualified name, for example "java.lang.String", which the suffix
        // then follows.
        throw new IllegalArgumentException(type.getName() + suffix);
    }

    /** Fails because {@code type} does not fit: the message is the class name followed by {@code suffix}. */
    public static void reportInvalidType(Class<?> type, String suffix) {
        throw new IllegalArgumentException(type.getName() + suffix);
    }

    /** Fails because a type is not supported. */
    public static void unsupportedType(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** Fails to convert {@code value}: the message is {@code prefix}, the value and {@code suffix}. */
    public static void reportConversionError(Object value, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
