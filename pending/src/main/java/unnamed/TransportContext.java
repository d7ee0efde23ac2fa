/*
 * Value object made of a backend name, optional extras bytes and a priority, compared by content.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {
   public final String backendName;
   public final byte[] extras;
   public final TransportPriority priority;

   public TransportContext(String backendName, byte[] extras, TransportPriority priority) {
      this.backendName = backendName;
      this.extras = extras;
      this.priority = priority;
   }

   public static ViewBinding builder() {
      ViewBinding builder = new ViewBinding(3, false);
      builder.priority = TransportPriority.DEFAULT;
      return builder;
   }

   @Override
   public final boolean equals(Object obj) {
      boolean result;
      if (obj == this) {
         result = true;
      } else if (obj instanceof TransportContext) {
         TransportContext other = (TransportContext)obj;
         // extras are compared by content. backendName must be non-null, because both this method
         // and hashCode dereference it.
         result = this.backendName.equals(other.backendName) && Arrays.equals(this.extras, other.extras) && this.priority.equals(other.priority);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Uses the same three parts as equals, with extras hashed by content, so equal contexts hash
      // alike.
      int hash = ((this.backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.extras)) * 1000003;
      return this.priority.hashCode() ^ hash;
   }

   @Override
   public final String toString() {
      byte[] extras = this.extras;
      String encoded;
      // Null extras are printed as an empty string; otherwise they are Base64-encoded.
      if (extras == null) {
         encoded = "";
      } else {
         encoded = Base64.encodeToString(extras, 2);
      }

      StringBuilder builder = (new StringBuilder("TransportContext(")).append(this.backendName).append(", ").append(this.priority).append(", ");
      return BuilderHelper.appendAndBuild(builder, encoded, ")");
   }
}
