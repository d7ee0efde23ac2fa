/*
 * Picks the single process-wide FlagsService during class initialization. The lookup iterates an
 * empty array, so it finds no service and a new default FlagsService is used. StrictMode disk
 * reads are allowed during the lookup, and the previous thread policy is restored in the finally
 * block even if the lookup throws.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import com.google.common.base.Preconditions;

public abstract class FlagsServiceLoader {
   public static final FlagsService flagsService;

   static {
      StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
      FlagsService service;

      try {
         Iterator iterator;
         try {
            iterator = Arrays.asList(new FlagsService[0]).iterator();
         } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
         }

         if (iterator.hasNext()) {
            service = (FlagsService)iterator.next();
            Preconditions.checkState(!iterator.hasNext(), "Expected at most one FlagsService");
         } else {
            service = null;
         }
      } finally {
         StrictMode.setThreadPolicy(policy);
      }

      // Without a registered service a default one is used.
      if (service == null) {
         service = new FlagsService();
      }

      flagsService = service;
   }
}
