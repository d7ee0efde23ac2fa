/*
 * Passes the context, the notification-id provider, the channel id and the channel-name resource
 * straight to media3's default notification provider, and adds no behaviour of its own.
 */
package unnamed;

import android.content.Context;

import androidx.media3.session.DefaultMediaNotificationProvider;

/**
 * The player service's media notification: media3's notification with the service's own
 * notification channel (id and name resource) and notification id.
 */
public final class SessionCallbackImpl extends DefaultMediaNotificationProvider {
    public SessionCallbackImpl(Context context, DefaultMediaNotificationProvider.NotificationIdProvider ids, String channelId, int channelName) {
        super(context, ids, channelId, channelName);
    }
}
