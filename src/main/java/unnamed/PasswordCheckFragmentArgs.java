/*
 * Carries the navigation arguments check, oldPassword and type in a map keyed by name. fromBundle
 * reads all three from a Bundle and reports the first missing one through ArgumentErrors. The
 * getters unbox the map values, and equals, hashCode and toString use those getters, so each of
 * them needs all three keys present.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class PasswordCheckFragmentArgs implements NavArgs {
   /**
    * Keys are the argument names; values are a boxed Boolean, Long and Integer, matching the casts
    * in the getters.
    */
   public final HashMap arguments = new HashMap();

   public PasswordCheckFragmentArgs() {
   }

   public static PasswordCheckFragmentArgs fromBundle(Bundle bundle) {
      PasswordCheckFragmentArgs args = new PasswordCheckFragmentArgs();
      bundle.setClassLoader(PasswordCheckFragmentArgs.class.getClassLoader());
      // Keys are checked in the order check, oldPassword, type; only the first missing key is
      // reported, and args are returned only when all three are present.
      if (bundle.containsKey("check")) {
         boolean check = bundle.getBoolean("check");
         args.arguments.put("check", check);
         if (bundle.containsKey("oldPassword")) {
            args.arguments.put("oldPassword", bundle.getLong("oldPassword"));
            if (bundle.containsKey("type")) {
               args.arguments.put("type", bundle.getInt("type"));
               return args;
            } else {
               ArgumentErrors.illegalArgument("Required argument \"type\" is missing and does not have an android:defaultValue");
            }
         } else {
            ArgumentErrors.illegalArgument("Required argument \"oldPassword\" is missing and does not have an android:defaultValue");
         }
      } else {
         ArgumentErrors.illegalArgument("Required argument \"check\" is missing and does not have an android:defaultValue");
      }

      // Reached only when a key was missing and ArgumentErrors.illegalArgument returned.
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean result;
         if (other != null) {
            Class otherClass = other.getClass();
            // Compares classes exactly rather than with instanceof.
            if (PasswordCheckFragmentArgs.class == otherClass) {
               compare: {
                  PasswordCheckFragmentArgs that = (PasswordCheckFragmentArgs)other;
                  // For each argument, key presence and then value are compared; because the
                  // getters unbox, both instances need all three keys for this to complete.
                  if (this.arguments.containsKey("check") == that.arguments.containsKey("check") && this.getCheck() == that.getCheck() && this.arguments.containsKey("oldPassword") == that.arguments.containsKey("oldPassword") && this.getOldPassword() == that.getOldPassword() && this.arguments.containsKey("type") == that.arguments.containsKey("type") && this.getType() == that.getType()) {
                     result = true;
                     break compare;
                  }

                  result = false;
               }

               return result;
            }
         }

         result = false;
         return result;
      }
   }

   /**
    * Unboxes the stored Boolean; with no check key the null unboxing throws a
    * NullPointerException.
    */
   public final boolean getCheck() {
      return ((Boolean)this.arguments.get("check")).booleanValue();
   }

   public final long getOldPassword() {
      return ((Long)this.arguments.get("oldPassword")).longValue();
   }

   public final int getType() {
      return ((Integer)this.arguments.get("type")).intValue();
   }

   @Override
   public final int hashCode() {
      // Folds check (1 or 0), oldPassword's two 32-bit halves XORed together, and type with
      // multiplier 31; check true, oldPassword 5 and type 2 give ((1+31)*31+5)*31+2 = 30909.
      int result = (((this.getCheck() ? 1 : 0) + 31) * 31 + (int) (this.getOldPassword() ^ this.getOldPassword() >>> 32)) * 31;
      return this.getType() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PasswordCheckFragmentArgs{check=");
      builder.append(this.getCheck());
      builder.append(", oldPassword=");
      builder.append(this.getOldPassword());
      builder.append(", type=");
      builder.append(this.getType());
      builder.append("}");
      return builder.toString();
   }
}
