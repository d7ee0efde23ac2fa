/*
 * Builds a component from a ComponentContainer, picking the recipe by kind. Kind 0 assembles an
 * ei0 from the container's Context, n41, lg1 and bl0 entries plus the executor named by qualifier.
 * Any other kind passes the qualifier and container to FirebaseMessagingRegistrar.a.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;
import com.google.firebase.components.ComponentContainer;

public final class RegistrarComponentFactory implements p50 {
   public final int kind;
   public final hc3 qualifier;

   public RegistrarComponentFactory(hc3 qualifier, int kind) {
      this.kind = kind;
      this.qualifier = qualifier;
   }

   @Override
   public final Object j(ComponentContainer container) {
      int kind = this.kind;
      hc3 qualifier = this.qualifier;
      switch(kind) {
      case 0:
         return new ei0((Context)container.b(Context.class), ((n41)container.b(n41.class)).c(), container.c(hc3.a(lg1.class)), container.e(bl0.class), (Executor)container.j(qualifier));
      default:
         return FirebaseMessagingRegistrar.a(qualifier, container);
      }
   }
}
