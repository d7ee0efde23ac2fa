/*
 * IOException that carries an HTTP status code; its constructors add an optional message, an
 * optional cause, or both.
 */
package unnamed;

import java.io.IOException;

public class HttpStatusException extends IOException {
   public final int statusCode;

   /**
    * No message or cause is set, so getMessage() returns null.
    */
   public HttpStatusException(int statusCode) {
      this.statusCode = statusCode;
   }

   public HttpStatusException(int statusCode, String message) {
      super(message);
      this.statusCode = statusCode;
   }

   public HttpStatusException(Exception cause, int statusCode) {
      // The Throwable cast selects IOException(Throwable), which takes its message from
      // cause.toString() when the cause is non-null.
      super((Throwable)cause);
      this.statusCode = statusCode;
   }

   public HttpStatusException(String message, Exception cause, int statusCode) {
      super(message, cause);
      this.statusCode = statusCode;
   }
}
