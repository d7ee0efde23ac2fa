/*
 * Holds one shared a43 built with 7 and a volatile array that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SharedArrays {
   public static final a43 instance = new a43(7);
   public static volatile a43[] entries;

   static {
      new ArrayList<>();
      entries = new a43[0];
   }
}
