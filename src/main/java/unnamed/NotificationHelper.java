/*
 * Wraps the system NotificationManager to list notification channels and to post notifications.
 * Notifications flagged for a side channel go to a shared SideChannelRunner instead of the system
 * tray. The runner is kept in a static field and created lazily under sideChannelLock, so every
 * helper instance shares one.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class NotificationHelper {
   public static final Object lock = new Object();

   public static HashSet enabledListeners = new HashSet();

   public static final Object sideChannelLock = new Object();

   public static String defaultTag;

   public static SideChannelRunner sideChannelService;

   public final Context context;

   public final NotificationManager notificationManager;

   public NotificationHelper(Context context) {
    this.context = context;
    this.notificationManager = (NotificationManager) context.getSystemService("notification");
   }

   /**
    * On API 26 and above, wraps each system NotificationChannel in a NotificationChannelInfo in
    * the order returned; on older versions, or when there are no channels, it returns an empty
    * list.
    */
   public final List getChannels() {
    int sdkInt;
    List channels;
    sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt >= 26) {
     if (sdkInt >= 26) {
      channels = this.notificationManager.getNotificationChannels();
     } else {
      channels = Collections.emptyList();
     }
     if (!channels.isEmpty()) {
      ArrayList res = new ArrayList(channels.size());
      Iterator it = channels.iterator();
      while (it.hasNext()) {
       res.add(new NotificationChannelInfo((NotificationChannel) it.next()));
      }
      return res;
     }
    }
    return Collections.emptyList();
   }

   public final void postNotification(int id, Notification notification) {
    BaseBundle bundle = notification.extras;
    // A missing extras bundle, or a flag that is false or absent, takes the normal notify path.
    if (bundle != null && bundle.getBoolean("android.support.useSideChannel")) {
     // side-channel notifications are handed to the runner and removed from the system tray
     Object obj = new SideChannelNotification(this.context.getPackageName(), id, notification);
     synchronized (sideChannelLock) {
      SideChannelRunner sideChannelService2 = sideChannelService;
      if (sideChannelService2 == null) {
       // Built from the application context, then reused by every later side-channel post in the
       // process.
       sideChannelService2 = new SideChannelRunner(this.context.getApplicationContext());
       sideChannelService = sideChannelService2;
      }
      // Message code 0 carries the package name, id and notification to the runner's handler.
      sideChannelService2.handler.obtainMessage(0, obj).sendToTarget();
     }
     // Cancels with a null tag and the same id, so any untagged system notification with this id
     // is removed.
     this.notificationManager.cancel(null, id);
    } else {
     // Posted with a null tag, so a later post with the same id replaces it.
     this.notificationManager.notify(null, id, notification);
    }
   }
}
