/*
 * Checks that a push message carrying a link turns into one shown notification whose tap intent
 * targets MainActivity with that link, and that a second push replaces it. setUp resets the static
 * base URL and points the app at a fresh BackendStub, through both the system property and the
 * stored "host" preference; tearDown stops that server. The test launches MainActivity first. It
 * then feeds RemoteMessages built from raw extras straight into FirebaseService.onMessageReceived
 * and reads what Robolectric's NotificationManager shadow recorded.
 */
package tv.evrodor.kartinatv.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.BackendStub;
import tv.evrodor.kartinatv.main.activity.MainActivity;

/** A push message with a link becomes a notification whose tap opens MainActivity with that link (a later push's, its own). */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // The base URL is static and outlives a test in the same JVM, so it is reset before every
        // run.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // Port 0 lets the server take any free port; the real address is read back through
        // baseUrl().
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // commit() writes synchronously, unlike apply(), so the host is stored before the activity
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pushWithLinkShowsNotificationOpeningTheLink() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Launches the app through its own launcher intent and drains the main looper, so start-up
        // work has finished before the push arrives.
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        ShadowLooper.idleMainLooper();

        // The extras of the push intent, as the messaging library hands them to the service.
        Bundle extras = new Bundle();
        extras.putString("from", "sender");
        extras.putString("gcm.n.e", "1");
        extras.putString("gcm.n.title", "New on TV");
        extras.putString("gcm.n.body", "Channel 5 is back");
        extras.putString("link", "https://app.local/tv/channel/5");
        // setupService creates the service and runs its onCreate, so onMessageReceived is called
        // on a started service.
        FirebaseService service = Robolectric.setupService(FirebaseService.class);
        service.onMessageReceived(new RemoteMessage(extras));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getAllNotifications lists only what is posted now, so its size shows whether a push adds
        // or replaces.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New on TV", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // getSavedIntent returns the Intent stored in the PendingIntent, which is what a tap would
        // launch.
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("https://app.local/tv/channel/5", opens.getStringExtra("link"));

        // A second push takes the notification's place, and its tap opens its own link.
        extras.putString("link", "https://app.local/tv/channel/7");
        // The same Bundle is reused with only the link changed, so the title and body match the
        // first push.
        service.onMessageReceived(new RemoteMessage(extras));
        shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // The remaining notification carries a new PendingIntent with channel 7, not the first
        // push's link.
        assertEquals("https://app.local/tv/channel/7", shadowOf(shown.get(0).contentIntent).getSavedIntent().getStringExtra("link"));
    }
}
