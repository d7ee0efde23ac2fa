/*
 * Turns incoming push messages into system notifications and saves refreshed push tokens.
 * onMessageReceived returns early if notifications are off for the app or for the message's
 * channel. Otherwise it builds a MainActivity intent carrying the message's "link" data value,
 * wraps it in a pending intent, and adds the title, body and default sound. If an image URL is
 * present, it loads the image and shows it as a big picture. The notification goes to the helper
 * under id 0. onNewToken writes the token to shared preferences under "push".
 */
package tv.evrodor.kartinatv.fcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;


import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;
import java.util.Iterator;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;

import unnamed.AppUtils;
import unnamed.Injector;
import unnamed.NotificationHelper;
import unnamed.NotificationHelper2;

import androidx.core.app.NotificationCompat;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Map;
import timber.log.Timber;

public final class FirebaseService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMsg) {
        String channelKey = NotificationHelper2.CHANNEL_NAME_KEY;
        // The same helper does both enabled checks and posts the notification, so they all use one
        // notification manager.
        NotificationHelper helper = (NotificationHelper) NotificationHelper2.defaultSpec.getValue();

        if (!helper.notificationManager.areNotificationsEnabled()) {
            Timber.tag("FCM");
            Timber.d("Notifications are disabled");
            return;
        }

        // Messages without a notification payload, or without a channel id, fall back to the app's
        // default channel id resource.
        String port = remoteMsg.getNotification() != null && remoteMsg.getNotification().getChannelId() != null
                ? remoteMsg.getNotification().getChannelId()
                : getString(R.string.app_notification_channel_default_id);

        // The channel checked here is also the one the builder uses below, so a disabled channel
        // drops the message silently.
        if (!NotificationHelper2.isChannelEnabled(helper, port)) {
            return;
        }

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(67108864);

        // The library builds the data map once from the message bundle, skipping its own keys.
        Map<String, String> data = remoteMsg.getData();

        // If the data map has no "link" key, the extra is stored as null and MainActivity gets no
        // link.
        intent.putExtra("link", (String) (new HashMap(data)).get("link"));

        // Request code 0 is used for every message; ONE_SHOT lets the intent fire once, and
        // IMMUTABLE keeps senders from altering it.
        // UPDATE_CURRENT puts this message's link into the pending intent an earlier message left waiting.
        PendingIntent pendingIntent1 = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT
        );

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(2);

        // Title and body are null for data-only messages, and the notification is then built
        // without text.
        String title = remoteMsg.getNotification() != null ? remoteMsg.getNotification().getTitle() : null;
        String body = remoteMsg.getNotification() != null ? remoteMsg.getNotification().getBody() : null;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, port);
        builder.setSmallIcon(R.drawable.ic_stat_name);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setAutoCancel(true);
        // Also sets the sonification/notification audio attributes.
        builder.setSound(defaultSoundUri);
        builder.setContentIntent(pendingIntent1);
        builder.setPriority(0);

        Uri imageUri = null;
        if (remoteMsg.getNotification() != null && remoteMsg.getNotification().getImageUrl() != null) {
            imageUri = remoteMsg.getNotification().getImageUrl();
        }

        if (imageUri != null) {
            String url = imageUri.toString();
            if (url != null) {
                try {
                    // submit() starts the load and returns a Future; calling get() on it blocks
                    // this thread until the bitmap is ready or fails.
                    java.util.concurrent.Future<Bitmap> bitmapRequestListener = Glide.with(this.getBaseContext())
                            .asBitmap()
                            .load(url)
                            .submit();

                    // Blocks until the image has been loaded
                    Bitmap bitmap = (Bitmap) bitmapRequestListener.get();

                    builder.setLargeIcon(bitmap);
                    NotificationCompat.BigPictureStyle big = new NotificationCompat.BigPictureStyle();

                    big.bigPicture(bitmap);
                    // Clearing the large icon in the expanded style shows the picture only once
                    // when expanded, not also as the thumbnail.
                    big.bigLargeIcon((Bitmap) null);

                    builder.setStyle(big);
                } catch (Exception e) {
                    // Any load failure is logged and the notification is still posted, just
                    // without an image.
                    Timber.e(e);
                }
            }
        }

        // Every message is posted with the same id, 0.
        helper.postNotification(0, builder.build());
    }

    @Override
    public final void onNewToken(String token) {
        Timber.tag("FCM");

        Timber.d("Refreshed token: ".concat(token));

        // The token is written with apply(), which saves it to disk in the background without
        // blocking this callback.
        SharedPreferences.Editor editor = ((SharedPreferences) Injector.preferences.get(AppUtils.getContext())).edit();

        editor.putString("push", token);
        editor.apply();
    }

}
