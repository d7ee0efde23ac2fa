/*
 * Returns the fixed SessionState given at construction and always reports itself as not enabled.
 */
package unnamed;

public final class WrappedSessionProvider implements StateProvider {
   public final SessionState session;

   public WrappedSessionProvider(SessionState session) {
      this.session = session;
   }

   @Override
   public final SessionState getState() {
      return this.session;
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }
}
