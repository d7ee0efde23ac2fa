/*
 * Holds an immutable account record that kotlinx.serialization can build from decoded fields, and
 * that compares, hashes and prints by value. The seven-argument constructor takes a bitmask of the
 * fields seen while decoding. It rejects input that lacks any required object field and fills
 * defaults for absent optional ones, while the six-argument constructor assigns every field
 * directly. copy rebuilds a record that keeps login, expiration, packet and security, and picks
 * settings and password from either the caller or the source by mask bits.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Account3 {
   public static final AccountCompanion Companion = new AccountCompanion();
   public final int login;
   public final long expiration;
   public final AccountPacket packet;
   public final SecurityInfo security;
   public final AccountSettings settings;
   public final String password;

   /**
    * Bit 1 marks login, bit 2 expiration and bit 32 password as present, and each absent one falls
    * back to 0, 0L or an empty string. For example, seenFields 29 (1+4+8+16) passes the required
    * check, keeps login, and sets expiration to 0L and password to "".
    */
   public Account3(int seenFields, int login, long expiration, AccountPacket packet, SecurityInfo security, AccountSettings settings, String password) {
      // Packet, security and settings (bits 4, 8 and 16) are required.
      if (28 != (seenFields & 28)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 28, AccountSerializer.INSTANCE.descriptor());
         // throwMissingFieldException always throws; this line only closes the branch so that no
         // final field is left unassigned.
         throw null;
      }

      if ((seenFields & 1) == 0) {
         this.login = 0;
      } else {
         this.login = login;
      }

      if ((seenFields & 2) == 0) {
         this.expiration = 0L;
      } else {
         this.expiration = expiration;
      }

      this.packet = packet;
      this.security = security;
      this.settings = settings;
      if ((seenFields & 32) == 0) {
         this.password = "";
      } else {
         this.password = password;
      }

   }

   public Account3(int login, long expiration, AccountPacket packet, SecurityInfo security, AccountSettings settings, String password) {
      this.login = login;
      this.expiration = expiration;
      this.packet = packet;
      this.security = security;
      this.settings = settings;
      this.password = password;
   }

   /**
    * A set mask bit means "keep the source value": bit 16 keeps source.settings and bit 32 keeps
    * source.password, while a clear bit uses the argument passed in. With mask 16 the result gets
    * the new password but the old settings.
    */
   public static Account3 copy(Account3 source, AccountSettings settings, String password, int mask) {
      int login = source.login;
      long expiration = source.expiration;
      AccountPacket packet = source.packet;
      SecurityInfo security = source.security;
      if ((mask & 16) != 0) {
         settings = source.settings;
      }

      if ((mask & 32) != 0) {
         password = source.password;
      }

      return new Account3(login, expiration, packet, security, settings, password);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Account3)) {
         return false;
      } else {
         Account3 that = (Account3)other;
         if (this.login != that.login) {
            return false;
         } else if (this.expiration != that.expiration) {
            return false;
         } else if (!Intrinsics.areEqual(this.packet, that.packet)) {
            return false;
         } else if (!Intrinsics.areEqual(this.security, that.security)) {
            return false;
         } else if (!Intrinsics.areEqual(this.settings, that.settings)) {
            return false;
         } else if (!Intrinsics.areEqual(this.password, that.password)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from login's hash times 31 and mixes in expiration through HashMixer. Packet,
      // security, settings and password then follow with multiplies by 31, so packet, security,
      // settings and password must all be non-null when hashing.
      int result = HashMixer.mixLong(Integer.hashCode(this.login) * 31, 31, this.expiration);
      // Only the sid field of security enters the hash at this step.
      int withSecurity = Compat.mixField((this.packet.hashCode() + result) * 31, this.security.sid, 31);
      int withSettings = (this.settings.hashCode() + withSecurity) * 31;
      return this.password.hashCode() + withSettings;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Account(login=");
      builder.append(this.login);
      builder.append(", expiration=");
      builder.append(this.expiration);
      builder.append(", packet=");
      builder.append(this.packet);
      builder.append(", security=");
      builder.append(this.security);
      builder.append(", settings=");
      builder.append(this.settings);
      builder.append(", password=");
      builder.append(this.password);
      builder.append(")");
      return builder.toString();
   }
}
