/*
 * Immutable value holding an error's domain, description and details, tagged with the fixed id
 * "----" passed to TaggedEntry. Equality and hashing cover all three strings, while toString
 * prints only the id, domain and description.
 */
package unnamed;

public final class ErrorDescriptor extends TaggedEntry {
   public final String description;
   public final String details;
   public final String domain;

   public ErrorDescriptor(String domain, String description, String details) {
      super("----");
      this.domain = domain;
      this.description = description;
      this.details = details;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ErrorDescriptor.class == other.getClass()) {
         ErrorDescriptor descriptor = (ErrorDescriptor)other;
         // All three fields are dereferenced directly, so a descriptor built with a null field
         // throws NullPointerException here and in hashCode.
         return this.description.equals(descriptor.description) && this.domain.equals(descriptor.domain) && this.details.equals(descriptor.details);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Folds domain and then description into 527 with multiplier 31 through Strings.hashStep,
      // then adds the details hash. All three fields that equals compares feed the result.
      return this.details.hashCode() + Strings.hashStep(Strings.hashStep(527, this.domain, 31), this.description, 31);
   }

   @Override
   public final String toString() {
      return (new StringBuilder(this.id)).append(": domain=").append(this.domain).append(", description=").append(this.description).toString();
   }
}
