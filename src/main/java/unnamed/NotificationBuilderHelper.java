/*
 * create binds each builder to the download service's channel id; that Notification.Builder
 * constructor exists only from API 26.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

/** The notification builder of the download service's channel (Android O and later). */
public final class NotificationBuilderHelper {
    private NotificationBuilderHelper() {
    }

    public static Notification.Builder create(Context context) {
        return new Notification.Builder(context, BaseDownloadService.CHANNEL_ID);
    }
}
