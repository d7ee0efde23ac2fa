/*
 * Runs invite links against a local BackendStub server shared by the whole class. asInviter acts
 * as the inviting account from outside the app, with its own login and session cookie over
 * HttpURLConnection, to fetch a real invite link or the friend account it produced. open starts
 * MainActivity with an explicit ACTION_VIEW intent for a link; dialog finds the
 * ShareInviteFragment among the activity's top-level fragments; accept clicks its main button.
 * signInAndOpenInvite first signs in through the menu's password screen, then sends the bare
 * invite link to the running activity through its ActivityController.
 */
package tv.evrodor.kartinatv.share.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.textfield.TextInputLayout;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.account.fragment.AuthorizationFragment;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.menu.fragment.MenuFragment;
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment;
import unnamed.AppSessionHelper;

/**
 * Invite links opened from outside the app, against the backend stand-in: an invite/{code} link is redeemed on the
 * invite dialog; the bare invite link, signed in, shows the dialog the account's share status gives.
 */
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

    /**
     * Each of up to 600 rounds advances the looper clock 50 ms, running tasks that fall due, then
     * sleeps 50 ms for background threads: about 30 seconds in all. The final idle and assert make
     * a timeout fail.
     */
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
        // Each call logs in again with a form POST, so it works on a fresh session of its own,
        // separate from the app's cookie store.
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
        // Only the name=value part before the first ';' is sent back. The login answer must carry
        // a Set-Cookie header containing ';', or this line throws.
        r.setRequestProperty("Cookie", cookie.substring(0, cookie.indexOf(';')));
        // A POST gets an empty JSON object as its body; a GET sends no body.
        if (method.equals("POST")) {
            r.setDoOutput(true);
            r.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = r.getOutputStream()) {
                out.write("{}".getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws an IOException for an error status, so a failed request fails the
        // test here rather than returning an error text.
        try (InputStream in = r.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static MainActivity open(String link) {
        Application app = RuntimeEnvironment.getApplication();
        // setClass makes the intent explicit, so it reaches MainActivity without intent-filter
        // matching, while the activity still sees ACTION_VIEW and the link as its data.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The invite dialog shown over the activity, once its view is up. */
    private static ShareInviteFragment dialog(MainActivity activity) {
        // Only fragments of the activity's own manager are scanned. The dialog counts once its
        // view exists, so text() can read it; until then the result is null and waitFor keeps
        // polling.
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
        // Whatever the code's validity, the dialog must open in its receive state first; the check
        // against the server comes with the button click.
        assertEquals("You are invited", text(dialog, R.id.year_text));
        dialog.requireView().findViewById(R.id.boarding_button).performClick();
        return dialog;
    }

    @Test
    public void validCodeSignsInAsTheFriendAccount() throws Exception {
        // Pulls the string value of the "link" field out of the JSON answer; group 1 is the full
        // invite URL opened next.
        Matcher link = Pattern.compile("\"link\"\\s*:\\s*\"([^\"]+)\"").matcher(asInviter("GET", "/api/v4/sharing/link"));
        assertTrue(link.find());
        ShareInviteFragment dialog = accept(link.group(1));
        // The dialog's success state, whose button signs in with the redeemed account.
        waitFor(() -> text(dialog, R.id.year_text).equals("Invitation accepted"));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /api/v4/sharing/redeem")));
        MainActivity activity = (MainActivity) dialog.requireActivity();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController();
        // The same button, now in its success state, starts the sign-in; the test then waits for
        // the menu.
        dialog.requireView().findViewById(R.id.boarding_button).performClick();
        // The redeemed account's credentials sign in on the sign-in screen, no password typed.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment);
        // Takes the digits after "login", with or without a quote, so both {"login":123} and
        // {"login":"123"} give "123". It is compared with the login the app stored.
        Matcher friend = Pattern.compile("\"login\"\\s*:\\s*\"?(\\d+)").matcher(asInviter("POST", "/api/v4/sharing/account"));
        assertTrue(friend.find());
        assertEquals(friend.group(1), AppSessionHelper.preferences().getString("login", ""));
    }

    @Test
    public void unknownCodeShowsTheServersError() throws Exception {
        ShareInviteFragment dialog = accept(server.baseUrl() + "/invite/nosuchcode");
        // The dialog's error state with the server's message.
        waitFor(() -> text(dialog, R.id.subtitle_text).equals("The invitation code is not valid"));
        // An empty stored login shows that the failed redeem did not sign in.
        assertEquals("", AppSessionHelper.preferences().getString("login", ""));
    }

    private static Fragment current(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** From the app's start: a password sign-in (the top bar's menu, its login view), then the bare invite link. */
    private static MainActivity signInAndOpenInvite(String login, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The controller is kept so that the bare link can later be delivered to this same
        // activity with newIntent.
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = started.get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        activity.findViewById(R.id.toolbar_menu).performClick();
        waitFor(() -> current(host) instanceof MenuFragment && current(host).getView() != null);
        current(host).requireView().findViewById(R.id.menu_login).performClick();
        // The credential fields count only once their group is visible; typing before that could
        // hit hidden fields.
        waitFor(() -> current(host) instanceof AuthorizationFragment
                && current(host).requireView().findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        View signIn = current(host).requireView();
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText(login);
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText(password);
        signIn.findViewById(R.id.submit_button).performClick();
        // Returning to MenuFragment is the sign-in's completion signal; the link is sent only
        // after it, so the dialog sees a signed-in account.
        waitFor(() -> current(host) instanceof MenuFragment);
        // newIntent goes through onNewIntent of the running activity, unlike open(), which builds
        // a new activity.
        started.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "/invite")).setClass(app, MainActivity.class));
        return activity;
    }

    @Test
    public void bareLinkShowsTheSendSheetWhilePlacesAreLeft() throws Exception {
        MainActivity activity = signInAndOpenInvite("100100", "secret");
        // The account's places (GET api/v4/sharing/link) leave room: the send sheet with the stand-in's texts.
        waitFor(() -> dialog(activity) != null);
        // The sheet's title and button text both come from the server's answers for this account.
        assertEquals("Invite a friend", text(dialog(activity), R.id.year_text));
        assertEquals("Send invite", text(dialog(activity), R.id.boarding_button));
    }

    @Test
    public void bareLinkShowsAFriendsShareStatusPrompt() throws Exception {
        // 100201 is a friend of 100200, whose subscription has expired.
        MainActivity activity = signInAndOpenInvite("100201", "friend");
        waitFor(() -> dialog(activity) != null);
        // The share status must have been fetched with exactly this request line before the dialog
        // was chosen.
        assertTrue(server.requests().contains("GET /api/v4/sharing/status"));
        // The expected title is read from the app's own string resource, so the check does not
        // depend on the locale's text.
        assertEquals(activity.getString(R.string.invite_connect_expired_title), text(dialog(activity), R.id.year_text));
    }
}
