/*
 * Supplies one shared ExtensionRegistryHolder, created lazily with double-checked locking on the
 * volatile instance field. The first call invokes a static getEmptyRegistry method on
 * RegistryClassHolder.registryClass by reflection. It falls back to the prebuilt emptyInstance
 * when that class is null, the call or cast throws, or the result is null. The chosen value is
 * stored, so later calls skip the lock.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder {
   public static volatile ExtensionRegistryHolder instance;
   public static final ExtensionRegistryHolder emptyInstance;

   static {
      ExtensionRegistryHolder holder = new ExtensionRegistryHolder();
      Map extensions = Collections.EMPTY_MAP;
      emptyInstance = holder;
   }

   public ExtensionRegistryHolder() {
   }

   public static ExtensionRegistryHolder getInstance() {
      RuntimeHolder runtime = RuntimeHolder.INSTANCE;
      ExtensionRegistryHolder current = instance;
      if (current == null) {
         ExtensionRegistryHolder created;
         synchronized (ExtensionRegistryHolder.class) {
            // Rechecked inside the lock so that threads racing past the first check create and
            // publish only one instance.
            created = instance;
            if (created == null) {
               Class registryClass = RegistryClassHolder.registryClass;
               created = null;
               if (registryClass != null) {
                  try {
                     created = (ExtensionRegistryHolder) registryClass.getDeclaredMethod("getEmptyRegistry", (Class[]) null).invoke(null, (Object[]) null);
                  } catch (Exception e) {
                     // Reflection failed; the empty instance is used instead.
                  }
               }
               if (created == null) {
                  created = emptyInstance;
               }
               instance = created;
            }
         }
         return created;
      }
      return current;
   }
}
