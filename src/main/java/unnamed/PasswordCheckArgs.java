/*
 * Navigation directions that carry check, oldPassword and type, stored boxed in a map keyed by
 * name. getArguments copies them into a Bundle under the same keys. equals, hashCode and toString
 * read them through the unboxing getters, together with the fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class PasswordCheckArgs implements NavDirections {
   public final HashMap args = new HashMap<>();

   /**
    * Every key is put here, so each presence check below is true for instances made this way. The
    * values are boxed as Boolean, Long and Integer, and the getters' casts rely on those types.
    */
   public PasswordCheckArgs(int type, long oldPassword, boolean check) {
      this.args.put("check", check);
      this.args.put("oldPassword", oldPassword);
      this.args.put("type", type);
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      HashMap localHashMap = this.args;
      if (localHashMap.containsKey("check")) {
         bundle.putBoolean("check", (Boolean)localHashMap.get("check"));
      }
      if (localHashMap.containsKey("oldPassword")) {
         bundle.putLong("oldPassword", (Long)localHashMap.get("oldPassword"));
      }
      if (localHashMap.containsKey("type")) {
         bundle.putInt("type", (Integer)localHashMap.get("type"));
      }
      return bundle;
   }

   @Override
   public final int getActionId() {
      return 2131362406;
   }

   public final boolean getCheck() {
      return (Boolean)args.get("check");
   }

   public final long getOldPassword() {
      return (Long)args.get("oldPassword");
   }

   public final int getType() {
      return (Integer)args.get("type");
   }

   @Override
   public final boolean equals(Object obj) {
      boolean flag1 = true;
      if (this == obj) {
         return true;
      }
      if (obj == null) {
         return false;
      }
      if (PasswordCheckArgs.class != obj.getClass()) {
         return false;
      }

      PasswordCheckArgs passwordCheckArgs = (PasswordCheckArgs) obj;
      if (args.containsKey("check") != passwordCheckArgs.args.containsKey("check")) {
         return false;
      }

      // Values are compared only after both sides agree the key is present, since unboxing a
      // missing key would throw.
      if (getCheck() != passwordCheckArgs.getCheck()) {
         return false;
      }

      if (args.containsKey("oldPassword") != passwordCheckArgs.args.containsKey("oldPassword")) {
         return false;
      }

      if (getOldPassword() != passwordCheckArgs.getOldPassword()) {
         return false;
      }

      if (args.containsKey("type") != passwordCheckArgs.args.containsKey("type")) {
         return false;
      }

      if (getType() != passwordCheckArgs.getType()) {
         return false;
      }

      return flag1;
   }

   @Override
   public final int hashCode() {
      int bFlag = 1;

      if (getCheck() == false) bFlag = 0;

      // Example: check true, oldPassword 0 and type 2 give 32*31 = 992. Adding 0 keeps 992, then
      // 992*31 + 2 = 30754, and the result is 30754*31 plus the action id.
      int hashCode = (31 + bFlag) * 31;
      // The long is folded into an int by XOR of its high and low halves. >>> binds tighter than
      // ^, so no parentheses are needed.
      hashCode += (int)(getOldPassword() ^ getOldPassword() >>> 32);

      hashCode = hashCode * 31 + getType();
      return hashCode * 31 + 2131362406;
   }

   @Override
   public final String toString() {
      return StringConcat.builderWithInt(2131362406, "PasswordCheck(actionId=", "){check=").append(getCheck()).append(", oldPassword=").append(getOldPassword())
            .append(", type=").append(getType()).append("}").toString();
   }
}
