/*
 * Starts an activity-result request for one key registered in a LauncherRegistry. launch2 looks up
 * the request code for the key, adds the key to pendingKeys, and hands the contract, input and
 * options to registry.dispatch. If dispatch throws, the key is taken out of pendingKeys again and
 * the exception is rethrown. A key with no request code leads to an IllegalStateException. The two
 * kind branches behave the same, and unregister removes the key through the registry.
 */
package unnamed;
import androidx.core.app.ActivityOptionsCompat;

public final class RegisteredLauncher extends ResultLauncher {
   public final int kind;
   /**
    * The launcher does not own the registry; lookups, pending state and unregistering all go
    * through it.
    */
   public final LauncherRegistry registry;
   public final String key;
   public final ResultContract contract;

   public RegisteredLauncher(LauncherRegistry registry, String key, ResultContract contract, int kind) {
      super();
      this.kind = kind;
      this.registry = registry;
      this.key = key;
      this.contract = contract;
   }

   @Override
   public final void launch2(Object input, ActivityOptionsCompat options) {
      int kind = this.kind;
      String key = this.key;
      LauncherRegistry registry = this.registry;
      ResultContract contract = this.contract;
      Integer requestCode;
      switch (kind) {
         case 0:
         default:
            // A null request code means the key is not present in indexByKey, for example after
            // unregister has run.
            requestCode = (Integer)registry.indexByKey.get(key);
            if (requestCode != null) {
               // The key is marked pending before dispatch, so the registry already sees it as in
               // flight if the result comes back during dispatch.
               registry.pendingKeys.add(key);

               try {
                  registry.dispatch(requestCode, contract, input, options);
               } catch (Exception e) {
                  // Removing the key on failure keeps pendingKeys from holding a key that has no
                  // request in flight. The original exception is then rethrown unchanged.
                  registry.pendingKeys.remove(key);
                  throw e;
               }
            } else {
               TaskDispatcher2.throwIllegalStateMulti("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }

            return;
         case 1:
            requestCode = (Integer)registry.indexByKey.get(key);
            if (requestCode != null) {
               registry.pendingKeys.add(key);

               try {
                  registry.dispatch(requestCode, contract, input, options);
               } catch (Exception e) {
                  registry.pendingKeys.remove(key);
                  throw e;
               }
            } else {
               TaskDispatcher2.throwIllegalStateMulti("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
      }
   }

   public void unregister() {
      // After this call the key's request code is gone from the registry, and later launches take
      // the unregistered-key error path.
      this.registry.unregister(this.key);
   }
}
