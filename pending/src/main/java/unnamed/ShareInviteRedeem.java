/*
 * Serializable response for redeeming a share invite, holding login credentials and an error title
 * and message, any of which may be null. Equality, hash and text form cover all four fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ShareInviteRedeem {
   public static final ShareInviteRedeemCompanion Companion = new ShareInviteRedeemCompanion();
   public final String login;
   public final String password;
   public final String errorTitle;
   public final String errorMessage;

   /**
    * Each bit of seenMask marks one field as present: 1 for login, 2 for password, 4 for
    * errorTitle, 8 for errorMessage. A clear bit forces null even if a value was passed. For
    * example, seenMask 3 keeps login and password and nulls both error fields.
    */
   public ShareInviteRedeem(int seenMask, String login, String password, String errorTitle, String errorMessage) {
      if ((seenMask & 1) == 0) {
         login = null;
      }

      this.login = login;
      if ((seenMask & 2) == 0) {
         password = null;
      }

      this.password = password;
      if ((seenMask & 4) == 0) {
         errorTitle = null;
      }

      this.errorTitle = errorTitle;
      if ((seenMask & 8) == 0) {
         errorMessage = null;
      }

      this.errorMessage = errorMessage;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShareInviteRedeem)) {
         return false;
      } else {
         ShareInviteRedeem redeem = (ShareInviteRedeem)other;
         if (!Intrinsics.areEqual(this.login, redeem.login)) {
            return false;
         } else if (!Intrinsics.areEqual(this.password, redeem.password)) {
            return false;
         } else if (!Intrinsics.areEqual(this.errorTitle, redeem.errorTitle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.errorMessage, redeem.errorMessage)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Uses the 31-multiplier hash over the four fields in declaration order, counting null as 0:
    * ((h(login)*31 + h(password))*31 + h(errorTitle))*31 + h(errorMessage). With every field null
    * the result is 0.
    */
   public final int hashCode() {
      String login = this.login;
      int lastHash = 0;
      int hash;
      if (login == null) {
         hash = 0;
      } else {
         hash = login.hashCode();
      }

      int acc = hash * 31;
      String value = this.password;
      int fieldHash;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      hash = (acc + fieldHash) * 31;
      value = this.errorTitle;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      value = this.errorMessage;
      if (value != null) {
         lastHash = value.hashCode();
      }

      return (hash + fieldHash) * 31 + lastHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("ShareInviteRedeem(login=");
      builder.append(this.login);
      builder.append(", password=");
      builder.append(this.password);
      builder.append(", errorTitle=");
      builder.append(this.errorTitle);
      builder.append(", errorMessage=");
      builder.append(this.errorMessage);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Builds an error-only value in which login and password are null.
    */
   public ShareInviteRedeem(String errorTitle, String errorMessage) {
      this.login = null;
      this.password = null;
      this.errorTitle = errorTitle;
      this.errorMessage = errorMessage;
   }
}
