/*
 * Mutable state for one ComponentName: a bound flag, an ArrayDeque queue, a retry count starting
 * at 0, and an INotificationSideChannel connection that stays null until assigned.
 */
package unnamed;

import android.support.v4.app.INotificationSideChannel;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ConnectionRecord {

   public final ComponentName componentName;
   public boolean bound = false;
   public final ArrayDeque queue = new ArrayDeque();
   public int retryCount = 0;
   public INotificationSideChannel connection;


   public ConnectionRecord(ComponentName componentName) {
      this.componentName = componentName;
   }
}
