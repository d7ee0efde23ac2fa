/*
 * Launches MainActivity under Robolectric, opens the notification settings from the toolbar menu
 * and checks that the switches show the system's notification state. A click on a switch must
 * start a system settings activity. The test then changes the shadow NotificationManager the way
 * the user would on that page, and pauses and resumes the activity so the screen reads the state
 * again. No sign-in happens, so this screen is reached without an account.
 */
package tv.evrodor.kartinatv.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;

/** Notification settings from the app's start: the switches follow the system's settings, which a switch opens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    private static BackendStub server;
    /**
     * The controller is kept, not just the activity, because the test drives pause and resume
     * through it.
     */
    private ActivityController<MainActivity> controller;
    private NavHostFragment host;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendStub.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        host = (NavHostFragment) controller.get().getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void tearDown() {
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 100 times with a 50 ms sleep, so about 5 s, before the final assert.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void switchesFollowTheSystemSettingsTheyOpen() throws Exception {
        // The menu is opened with a click on the toolbar, not through the nav controller, so the
        // toolbar's click handling is covered too.
        controller.get().findViewById(R.id.toolbar_menu).performClick();
        waitFor(() -> current() instanceof MenuFragment && current().getView() != null);
        current().requireView().findViewById(R.id.menu_notifications).performClick();
        waitFor(() -> current() instanceof SettingsNotificationsFragment && current().getView() != null);
        View screen = current().requireView();
        SwitchMaterial master = screen.findViewById(R.id.settings_switch);
        LinearLayout channels = screen.findViewById(R.id.settings_channel_list);
        assertTrue(master.isChecked());
        // Exactly five channel switches are expected, each a direct child of the list.
        assertEquals(5, channels.getChildCount());
        SwitchMaterial first = (SwitchMaterial) channels.getChildAt(0);
        assertTrue(first.isChecked());

        // A channel switch opens that channel's system page; the channel turned off there reads back off.
        first.performClick();
        // getNextStartedActivity takes the recorded intent off the queue, so each check reads the
        // activity started by the click just before it.
        Intent channelPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", channelPage.getAction());
        // The switch's tag holds its channel id, and the intent must name that same channel.
        String channelId = (String) first.getTag();
        assertEquals(channelId, channelPage.getStringExtra("android.provider.extra.CHANNEL_ID"));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The channel must already exist in the manager, or this call throws; setting its
        // importance to none is what turning it off on that page amounts to.
        manager.getNotificationChannel(channelId).setImportance(NotificationManager.IMPORTANCE_NONE);
        // The pause and resume act as the return from the system page; the switch is expected to
        // change only after it.
        controller.pause().resume();
        // The row is read again from the list, because the screen may build new rows on resume.
        waitFor(() -> !((SwitchMaterial) channels.getChildAt(0)).isChecked());

        // The master switch opens the app's page; notifications turned off there read back off.
        master.performClick();
        Intent appPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", appPage.getAction());
        // Turning off the app's notifications as a whole must both clear the master switch and
        // remove every channel row.
        shadowOf(manager).setNotificationsEnabled(false);
        controller.pause().resume();
        waitFor(() -> !master.isChecked());
        // With notifications off, the channel list is emptied, not merely unchecked.
        assertEquals(0, channels.getChildCount());
        assertFalse(master.isChecked());
    }
}
