/*
 * An immutable value object that carries the package name, the notification id and the
 * Notification together as one message payload; SideChannelRunner reads only the id and the
 * notification.
 */
package unnamed;

import android.app.Notification;

/** A notification NotificationHelper hands to the side channel instead of the system tray. */
public final class SideChannelNotification {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public SideChannelNotification(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
}
