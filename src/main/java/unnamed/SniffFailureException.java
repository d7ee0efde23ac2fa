/*
 * Malformed-data exception that also carries a list of sniff failures and appends them to its
 * message.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.Collection;

public final class SniffFailureException extends MalformedDataException {
   public final ImmutableList failures;

   public SniffFailureException(String message, Collection source) {
      super(message, (Throwable)null, false, 1);
      // ImmutableList.copyOf takes a snapshot, so later changes to source do not show up, and a
      // null element makes it throw NullPointerException.
      this.failures = ImmutableList.copyOf(source);
   }

   @Override
   public final String getMessage() {
      String message = super.getMessage();
      ImmutableList failures = this.failures;
      // When failures exist, the message gains a new line "sniff failures: " followed by the
      // list's toString; with none it is returned unchanged.
      return failures.isEmpty() ? message : (new StringBuilder(message)).append("\nsniff failures: ").append(failures).toString();
   }
}
