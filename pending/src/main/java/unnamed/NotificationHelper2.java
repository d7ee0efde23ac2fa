package unnamed;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.List;
import androidx.lifecycle.LifecycleKt;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationHelper2 {
    public static final String CHANNEL_NAME_KEY;
    public static final oc4 defaultSpec;
    public static final List channelSpecs;
    public static final int CHANNEL_NAME_RES;

    static {
        // Class loading reads resources through AppContextProvider.get(), so that provider must be
        // usable on first access.
        kn4[] specs = new kn4[5];
        String string = AppContextProvider.get().getString(2132017461);
        String string1 = AppContextProvider.get().getString(2132017462);
        String string2 = AppContextProvider.get().getString(2132017469);
        String string3 = AppContextProvider.get().getString(2132017470);
        String string4 = AppContextProvider.get().getString(2132017465);
        String string5 = AppContextProvider.get().getString(2132017466);
        String string6 = AppContextProvider.get().getString(2132017467);
        // The same string is kept as CHANNEL_NAME_KEY and used as the third spec's first value.
        CHANNEL_NAME_KEY = string6;
        CHANNEL_NAME_RES = 2132017468;
        String string7 = AppContextProvider.get().getString(2132017468);
        String string8 = AppContextProvider.get().getString(2132017463);
        String string9 = AppContextProvider.get().getString(2132017464);
        Integer integer = 3;
        specs[0] = new kn4(string2, string3, integer);
        specs[1] = new kn4(string4, string5, integer);
        Integer integer1 = 2;
        specs[2] = new kn4(CHANNEL_NAME_KEY, string7, integer1);
        // Spec order differs from load order: the first two strings loaded go into the fourth
        // spec.
        specs[3] = new kn4(string, string1, integer);
        specs[4] = new kn4(string8, string9, integer1);
        // channelSpecs keeps the array order, indices 0 to 4.
        channelSpecs = q30.B(specs);
        LazyInitializer initializer = new LazyInitializer(25);
        defaultSpec = new oc4(initializer);
    }

    /**
     * Returns true below API 26 and when the channel does not exist. It returns false only when
     * the channel exists and its wv2 has c == 0.
     */
    public static boolean isChannelEnabled(hw2 manager, String str) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 26) {
            wv2 channelCompat = null;
            if (i >= 26) {
                NotificationChannel channel;
                if (i >= 26) {
                    channel = ug.r(manager.b, str);
                } else {
                    channel = null;
                }
                if (channel != null) {
                    channelCompat = new wv2(channel);
                }
            }
            if (channelCompat != null && channelCompat.c == 0) {
                return false;
            }
        }
        return true;
    }

    public static void openChannelSettings(Context context, String str) {
        Intent intent = new Intent();
        int i = Build.VERSION.SDK_INT;
        if (i >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            // The channel extra is added only for a non-null id. Without it, the app-level
            // settings page opens.
            if (str != null) {
                intent.putExtra("android.provider.extra.CHANNEL_ID", str);
            }
        } else {
            // Before API 26 there are no channel settings, so the app details page opens,
            // addressed by a package: URI.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            Uri parse = Uri.parse("package:".concat(context.getPackageName()));
            parse.getClass();
            intent.setData(parse);
        }
        // setFlags replaces any flags set earlier on this intent.
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    public static void syncNotificationState(AppCompatActivity playerActivity, boolean z) {
        BuildersKt.launch(LifecycleKt.getCoroutineScope(playerActivity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationsCoroutine(z, playerActivity, null));
    }
}
