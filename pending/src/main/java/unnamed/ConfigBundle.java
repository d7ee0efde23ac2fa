/*
 * Groups a config, a callback, an item list and a name in final fields that the constructor sets
 * once. The static block sets DEFAULT_FLAGS to 0 and builds an unmodifiable empty list that it
 * does not keep.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigBundle {
   public static final int DEFAULT_FLAGS;
   public final BundleConfig config;
   public final BundleCallback callback;
   public final List items;
   public final String name;

   static {
      DEFAULT_FLAGS = 0;
      Collections.unmodifiableList(new ArrayList<>());
   }

   public ConfigBundle(BundleConfig config, List items, BundleCallback callback, String name) {
      this.config = config;
      this.items = items;
      this.callback = callback;
      this.name = name;
   }
}
