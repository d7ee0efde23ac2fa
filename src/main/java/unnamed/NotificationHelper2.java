/*
 * Static helpers for notification channels. Class loading reads string resources into
 * channelSpecs, a list of five Triples, each holding two strings and an integer that is 3 or 2.
 * defaultSpec builds a NotificationHelper lazily. isChannelEnabled reads a channel's importance
 * through that helper's notificationManager. openChannelSettings opens the system settings screen
 * for the app or one channel. syncNotificationState launches
 * NotificationsEngagement.showNotificationsEngagement in a coroutine tied to an activity's
 * lifecycle.
 */
package unnamed;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleKt;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationHelper2 {
    /**
     * Text of resource 2132017467; it is the first element of specs[2].
     */
    public static final String CHANNEL_NAME_KEY;
    public static final Lazy defaultSpec;
    public static final List channelSpecs;
    /**
     * Resource id whose text becomes the second element of specs[2].
     */
    public static final int CHANNEL_NAME_RES;

    static {
        // Class loading reads resources through AppUtils.getContext(), so that provider must be
        // usable on first access.
        Triple[] specs = new Triple[5];
        String string = AppUtils.getContext().getString(2132017461);
        String string1 = AppUtils.getContext().getString(2132017462);
        String string2 = AppUtils.getContext().getString(2132017469);
        String string3 = AppUtils.getContext().getString(2132017470);
        String string4 = AppUtils.getContext().getString(2132017465);
        String string5 = AppUtils.getContext().getString(2132017466);
        String string6 = AppUtils.getContext().getString(2132017467);
        CHANNEL_NAME_KEY = string6;
        CHANNEL_NAME_RES = 2132017468;
        String string7 = AppUtils.getContext().getString(2132017468);
        String string8 = AppUtils.getContext().getString(2132017463);
        String string9 = AppUtils.getContext().getString(2132017464);
        // Specs 0, 1 and 3 get 3; specs 2 and 4 get integer1, which is 2.
        Integer integer = 3;
        specs[0] = new Triple(string2, string3, integer);
        specs[1] = new Triple(string4, string5, integer);
        Integer integer1 = 2;
        specs[2] = new Triple(CHANNEL_NAME_KEY, string7, integer1);
        specs[3] = new Triple(string, string1, integer);
        specs[4] = new Triple(string8, string9, integer1);
        channelSpecs = ArraysKt.asList(specs);
        // Deferred, so the NotificationHelper is only built on the first defaultSpec.getValue(),
        // not during class loading.
        LazyInitializer initializer = new LazyInitializer(25, (Function0) () -> new NotificationHelper(AppUtils.getContext()));
        defaultSpec = LazyKt.lazy(initializer);
    }

    /**
     * Returns true below API 26 and when the channel does not exist. It returns false only when
     * the channel exists and its importance is 0 (none).
     */
    public static boolean isChannelEnabled(NotificationHelper manager, String str) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 26) {
            NotificationChannelInfo channelCompat = null;
            if (i >= 26) {
                NotificationChannel channel;
                if (i >= 26) {
                    // getNotificationChannel returns null for an id with no channel, which makes
                    // the method return true.
                    channel = manager.notificationManager.getNotificationChannel(str);
                } else {
                    channel = null;
                }
                if (channel != null) {
                    channelCompat = new NotificationChannelInfo(channel);
                }
            }
            // Only an existing channel with importance 0 reports disabled.
            if (channelCompat != null && channelCompat.importance == 0) {
                return false;
            }
        }
        return true;
    }

    public static void openChannelSettings(Context context, String str) {
        Intent intent = new Intent();
        int i = Build.VERSION.SDK_INT;
        // From API 26, this opens the app's notification settings, narrowed to the channel when an
        // id is given. Older versions open the app details page through a package: URI.
        if (i >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            if (str != null) {
                intent.putExtra("android.provider.extra.CHANNEL_ID", str);
            }
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            Uri parse = Uri.parse("package:".concat(context.getPackageName()));
            // Throws if parsing yields null, before the intent is sent.
            parse.getClass();
            intent.setData(parse);
        }
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    public static void syncNotificationState(AppCompatActivity playerActivity, boolean z) {
        // The coroutine runs in the lifecycle's scope, so it is cancelled when that lifecycle is
        // destroyed.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(playerActivity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NotificationsEngagement.showNotificationsEngagement(playerActivity, z, continuation));
    }
}
