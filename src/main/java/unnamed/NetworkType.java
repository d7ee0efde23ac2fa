/*
 * Network-condition constants. Class initialization maps the integer codes 0 through 4 and -1 to
 * them in a SparseArray that is local to the static block.
 */
package unnamed;

import android.util.SparseArray;

public enum NetworkType {
   DEFAULT,
   UNMETERED_ONLY,
   UNMETERED_OR_DAILY,
   FAST_IF_RADIO_AWAKE,
   NEVER,
   UNRECOGNIZED;

   private NetworkType() {
   }

   static {
      SparseArray array = new SparseArray();
      array.put(0, DEFAULT);
      array.put(1, UNMETERED_ONLY);
      array.put(2, UNMETERED_OR_DAILY);
      array.put(3, FAST_IF_RADIO_AWAKE);
      array.put(4, NEVER);
      array.put(-1, UNRECOGNIZED);
   }
}
