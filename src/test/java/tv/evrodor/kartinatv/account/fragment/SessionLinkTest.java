/*
 * Drives MainActivity under Robolectric against a local BackendStub. A session id is first
 * obtained by a raw HTTP login and put into a view link. The link is confirmed in a dialog and
 * then followed through the restart and the sign-in screen that uses it. The server's request log,
 * counted before the confirmation, shows that an account fetch happened and no password login did;
 * the preferences and the Room account table show what was stored.
 */
package tv.evrodor.kartinatv.account.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.TorrovoApp;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.store.local.AppDatabase;
import unnamed.AppComponent;
import unnamed.AppSessionHelper;

/** Sign-in with a session link (auth/{x}/{token}) opened from outside the app, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionLinkTest {
    private static BackendStub server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class. Its baseUrl() is the address that every setting in
        // setUp points the app at.
        server = BackendStub.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // The app keeps the chosen base URL in static state, so it is put back to the default
        // before each test.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        System.setProperty("api.local.base", server.baseUrl());
        // The stored host preference and the system property both name the local server. commit()
        // writes synchronously, so the value is in place before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
    }

    /**
     * Polls at most 200 rounds. Each round moves the looper clock 50 ms and sleeps 50 ms so that
     * network threads can progress. One last idle runs whatever the final change posted, and then
     * the assertion fails the test if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The app waits (coroutine delays) on the main looper: its clock is moved on while waiting.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /** A session the backend opened elsewhere (as its web sign-in would): the MW_SSID it sets. */
    private static String sessionFromServer() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/json/v3/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write("login=100100&pass=secret".getBytes(StandardCharsets.UTF_8));
        }
        String cookie = c.getHeaderField("Set-Cookie");
        c.disconnect();
        // Takes the value between the cookie name and its first ';'. For example, a header
        // MW_SSID=abc; Path=/ gives abc. The header must start with that name and contain a ';'.
        return cookie.substring("MW_SSID=".length(), cookie.indexOf(';'));
    }

    @Test
    public void confirmedLinkSignsInWithItsSession() throws Exception {
        String sid = sessionFromServer();
        Application app = RuntimeEnvironment.getApplication();
        // setClass makes the intent explicit so that it reaches MainActivity. The session id is
        // the link's last path part.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "/auth/x/" + sid))
                .setClass(app, MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, view).setup();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Counted before the confirmation, so the checks at the end see only the requests made
        // because of the link.
        int requestsBefore = server.requests().size();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming stores the link's session under sid_token at once, before any restart.
        assertEquals(sid, AppSessionHelper.preferences().getString("sid_token", null));

        // Not on the sign-in screen: the app starts again on its home tab.
        Intent[] restart = new Intent[1];
        // getNextStartedActivity removes the intent it returns. The one-element array therefore
        // keeps the intent once it is found, and later polls do not call the method again.
        waitFor(() -> restart[0] != null || (restart[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The default is true, so an intent without the extra also fails.
        assertFalse(restart[0].getBooleanExtra("SHOW_EXTERNAL_AUTHORIZATION_FLOW", true));
        // A second activity built from that intent plays the part of the app's restart.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, restart[0]).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        NavController nav = host.getNavController();
        // The user opens the sign-in screen: it signs in with the link's session, no password typed.
        nav.navigate(R.id.open_external_auth);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment);
        // The link's session was used to fetch the account, and no password login was posted after
        // the count.
        assertTrue(server.requests().stream().skip(requestsBefore).anyMatch(r -> r.startsWith("GET /api/json/v3/account")));
        assertFalse(server.requests().stream().skip(requestsBefore).anyMatch(r -> r.startsWith("POST /api/json/v3/login")));
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        AppDatabase db = (AppDatabase) component.dataStore.get();
        // Reads the app's own Room database through its generated component: exactly one account
        // row was saved.
        try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query("SELECT * FROM account")) {
            assertEquals(1, cursor.getCount());
        }
        assertNotNull(AppSessionHelper.preferences().getString("sid_token", null));
    }
}
