package tv.evrodor.kartinatv.fcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;
import java.util.Iterator;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;

import unnamed.AppUtils;
import unnamed.BigPictureStyleCompat;
import unnamed.CallbackExecutors;
import unnamed.CompactMap;
import unnamed.ImageFutureTarget;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.IncomingMessage;
import unnamed.Injector;
import unnamed.MixedDelegate;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannels;
import unnamed.NotificationHelper;
import unnamed.SharedArrays;

/**
 * Turns each incoming push into at most one notification and stores refreshed tokens under the
 * "push" preference.
 */
public final class FirebaseService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(IncomingMessage remoteMsg) {
        String channelKey = NotificationChannels.CHANNEL_NAME_KEY;
        NotificationHelper helper = (NotificationHelper) NotificationChannels.defaultSpec.getValue();

        // With notifications disabled for the app, only a log entry is made and nothing is built
        // or posted.
        if (!helper.notificationManager.areNotificationsEnabled()) {
            SharedArrays.EMPTY_ARRAY.setLocalValue("FCM");
            MixedDelegate.broadcastClear();
            return;
        }

        // A message with no notification part or no channel id goes to the default channel named
        // in resources.
        String port = remoteMsg.getNotification() != null && remoteMsg.getNotification().channelId != null
                ? (String) remoteMsg.getNotification().channelId
                : getString(R.string.app_notification_channel_default_id);

        // A disabled channel drops the message without any log entry.
        if (!NotificationChannels.isChannelEnabled(helper, port)) {
            return;
        }

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(67108864);

        // Build the data map once from the message bundle, skipping the service's own keys
        if (remoteMsg.data == null) {
            BaseBundle dataBundle = remoteMsg.bundle;

            CompactMap map = new CompactMap(0);
            Iterator keyIterator = dataBundle.keySet().iterator();

            while (keyIterator.hasNext()) {
                String k = (String) keyIterator.next();
                Object v = dataBundle.get(k);
                if (v instanceof String) {
                    String value = (String) v;
                    // Keeps only String values and drops the keys the messaging service adds
                    // itself, so the map holds just the app payload.
                    if (!k.startsWith("google.") && !k.startsWith("gcm.") && !k.equals("from") && !k.equals("message_type") && !k.equals("collapse_key")) {
                        map.put(k, value);
                    }
                }
            }

            // The filtered map is cached on the message, so this loop runs at most once per
            // message.
            remoteMsg.data = map;
        }

        // When the payload has no "link", the extra is put as null.
        intent.putExtra("link", (String) (new HashMap(remoteMsg.data)).get("link"));

        // Request code 0 is used for every message; ONE_SHOT lets the intent fire once, and
        // IMMUTABLE keeps senders from altering it.
        PendingIntent pendingIntent1 = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT
        );

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(2);

        String title = remoteMsg.getNotification() != null ? (String) remoteMsg.getNotification().title : null;
        String body = remoteMsg.getNotification() != null ? (String) remoteMsg.getNotification().body : null;

        NotificationBuilder builder = new NotificationBuilder(this, port);
        builder.notification.icon = R.drawable.ic_stat_name;
        // Title and body are null when the message has no notification part.
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.contentText = NotificationBuilder.limitLength(body);
        builder.setFlag(16, true);
        builder.notification.sound = defaultSoundUri;
        builder.notification.audioStreamType = -1;
        builder.notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(4)
                .setUsage(5)
                .build();
        builder.contentIntent = pendingIntent1;
        builder.priority = 0;

        Uri imageUri = null;
        if (remoteMsg.getNotification() != null && remoteMsg.getNotification().imageUrl != null) {
            imageUri = Uri.parse((String) remoteMsg.getNotification().imageUrl);
        }

        if (imageUri != null) {
            String url = imageUri.toString();
            if (url != null) {
                try {
                    ImageRequestManager requestManager = Glide.with(this.getBaseContext());
                    ImageRequestBuilder request = new ImageRequestBuilder(requestManager.glide, requestManager, Bitmap.class, requestManager.context)
                            .apply(ImageRequestManager.BITMAP_OPTIONS)
                            .load(url);
                    ImageFutureTarget bitmapRequestListener = new ImageFutureTarget();
                    request.into(bitmapRequestListener, bitmapRequestListener, request, CallbackExecutors.DIRECT);

                    // Blocks until the image has been loaded
                    Bitmap bitmap = (Bitmap) bitmapRequestListener.get();

                    builder.setLargeIcon(bitmap);
                    BigPictureStyleCompat big = new BigPictureStyleCompat();

                    IconCompat icon = null;
                    // A null bitmap leaves the expanded picture empty.
                    if (bitmap != null) {
                        // Bitmap-type icon
                        icon = new IconCompat(1);
                        icon.mObj1 = bitmap;
                    }
                    big.picture = icon;
                    // Marked as set with a null icon, so the large icon is hidden when expanded
                    // and the image is not shown twice.
                    big.bigLargeIcon = null;
                    big.bigLargeIconSet = true;

                    builder.setStyle(big);
                } catch (Exception e) {
                    // A failed image load only sends an error broadcast; the notification is still
                    // posted as text only.
                    Object[] args = new Object[0];
                    MixedDelegate.broadcastError(args);
                }
            }
        }

        // Id 0 is used for every message, so each new notification replaces the last.
        helper.postNotification(0, builder.build());
    }

    @Override
    public final void onNewToken(String token) {
        SharedArrays.EMPTY_ARRAY.setLocalValue("FCM");

        "Refreshed token: ".concat(token);
        MixedDelegate.broadcastClear();

        SharedPreferences.Editor editor = ((SharedPreferences) Injector.preferences.get(AppUtils.getContext())).edit();

        // Overwrites any earlier token; apply() writes to disk asynchronously.
        editor.putString("push", token);
        editor.apply();
    }

}
