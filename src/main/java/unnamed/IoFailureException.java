/*
 * An IOException with a message and an optional cause, where the cause is attached through
 * initCause.
 */
package unnamed;

import java.io.IOException;

public class IoFailureException extends IOException {
   public IoFailureException(String msg) {
      super(msg);
   }

   public IoFailureException(String msg, Throwable cause) {
      super(msg);
      this.initCause(cause);
   }
}
