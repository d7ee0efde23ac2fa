package tv.evrodor.kartinatv.share.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment;
import unnamed.AppSessionHelper;

/** Redeeming an invite link (invite/{code}) opened from outside the app on the invite dialog, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RedeemInviteTest {
    private static BackendStub server;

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
    }

    @After
    public void tearDown() {
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /** A request of the inviting account 100100 on another device: its answer's text. */
    private static String asInviter(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/json/v3/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write("login=100100&pass=secret".getBytes(StandardCharsets.UTF_8));
        }
        String cookie = c.getHeaderField("Set-Cookie");
        c.disconnect();
        HttpURLConnection r = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        r.setRequestMethod(method);
        r.setRequestProperty("Cookie", cookie.substring(0, cookie.indexOf(';')));
        if (method.equals("POST")) {
            r.setDoOutput(true);
            r.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = r.getOutputStream()) {
                out.write("{}".getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = r.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static MainActivity open(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The invite dialog shown over the activity, once its view is up. */
    private static ShareInviteFragment dialog(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareInviteFragment && f.getView() != null) return (ShareInviteFragment) f;
        }
        return null;
    }

    private static String text(ShareInviteFragment dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    /** Opens the link and accepts the invite on the dialog it shows (INVITE_RECEIVE). */
    private static ShareInviteFragment accept(String link) throws Exception {
        MainActivity activity = open(link);
        waitFor(() -> dialog(activity) != null);
        ShareInviteFragment dialog = dialog(activity);
        assertEquals("You are invited", text(dialog, R.id.year_text));
        dialog.requireView().findViewById(R.id.boarding_button).performClick();
        return dialog;
    }

    @Test
    public void validCodeSignsInAsTheFriendAccount() throws Exception {
        Matcher link = Pattern.compile("\"link\"\\s*:\\s*\"([^\"]+)\"").matcher(asInviter("GET", "/api/v4/sharing/link"));
        assertTrue(link.find());
        ShareInviteFragment dialog = accept(link.group(1));
        // The dialog's success state, whose button signs in with the redeemed account.
        waitFor(() -> text(dialog, R.id.year_text).equals("Invitation accepted"));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /api/v4/sharing/redeem")));
        MainActivity activity = (MainActivity) dialog.requireActivity();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController();
        dialog.requireView().findViewById(R.id.boarding_button).performClick();
        // The redeemed account's credentials sign in on the sign-in screen, no password typed.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment);
        Matcher friend = Pattern.compile("\"login\"\\s*:\\s*\"?(\\d+)").matcher(asInviter("POST", "/api/v4/sharing/account"));
        assertTrue(friend.find());
        assertEquals(friend.group(1), AppSessionHelper.preferences().getString("login", ""));
    }

    @Test
    public void unknownCodeShowsTheServersError() throws Exception {
        ShareInviteFragment dialog = accept(server.baseUrl() + "/invite/nosuchcode");
        // The dialog's error state with the server's message.
        waitFor(() -> text(dialog, R.id.subtitle_text).equals("The invitation code is not valid"));
        assertEquals("", AppSessionHelper.preferences().getString("login", ""));
    }
}
