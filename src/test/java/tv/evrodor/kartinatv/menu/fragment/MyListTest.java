/*
 * Runs MainActivity under Robolectric against a BackendStub HTTP server that is started once for
 * the class. Before any screen loads, setUp points the app at that server. The test then sets
 * favourites on the account over plain HTTP, signs in through the UI and checks both tabs of the
 * my-list screen. The app loads in the background, so every check goes through waitFor, which
 * pumps the main looper until a condition holds. current() gives the screen on top of the nav
 * host, and shows() looks for a row in that screen's home_list whose text starts with a given
 * title.
 */
package tv.evrodor.kartinatv.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowLooper;
import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;

/**
 * My list from the app's start: signed in, the menu's my-list row shows the stand-in's favourite
 * channels and, on the second tab, its favourite VOD items; an item taken off the favourites is gone
 * the next time the list is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListTest {
    /**
     * One server serves every test in the class; startServer and stopServer bound its life, so it
     * must not be used after the class ends.
     */
    private static BackendStub server;
    private MainActivity activity;
    private NavHostFragment host;

    @BeforeClass
    public static void startServer() throws Exception {
        // The address is never fixed here: every use below reads it back through baseUrl().
        server = BackendStub.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // The base URL is a static field, so it outlives a single test and is reset before each
        // launch.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // Both the property and the stored "host" preference are written before the activity is
        // built, so anything the app reads at start-up already holds the test server's address.
        System.setProperty("api.local.base", server.baseUrl());
        // commit() writes synchronously, so the value is stored before the launch below.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
        Context app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent starts the activity the way the launcher would, with
        // its main action and launcher category.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() carries the activity through create, start, resume and visible, so the
        // navigation host exists when the next line reads it.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The activity's primary navigation fragment is expected to be the NavHostFragment; the
        // cast fails if it is anything else.
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void tearDown() {
    }

    /**
     * Tries up to 200 times, idling the main looper and sleeping 50 ms each time, which gives
     * background requests about 10 s to finish; a last idle flushes posted work before the assert
     * fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Right after a navigate call this can still be the previous screen, or null, until the
     * transaction runs; that is why callers wrap it in waitFor.
     */
    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Sends a request to the stand-in as the account's other device does; returns the session cookie it set, if any. */
    private static String call(String method, String path, String cookie, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        if (form != null) {
            // A body needs doOutput set before getOutputStream; only requests given a form get
            // one, so the PUT and DELETE calls below send no body.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test at once, with the method and path as the
        // message.
        assertEquals(method + " " + path, 200, c.getResponseCode());
        String set = c.getHeaderField("Set-Cookie");
        c.disconnect();
        // Only the first Set-Cookie header is read, cut at the first ';', so "sid=abc; Path=/"
        // returns "sid=abc", ready to send back as a Cookie header.
        return set == null ? null : set.split(";")[0];
    }

    /**
     * Walks the view tree depth-first in child order; each TextView adds its text, even when that
     * text is empty, and other views add nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private boolean shows(String text) {
        // home_list is looked up only once the current screen has a view, so a screen still being
        // built, or one without the list, gives false instead of an exception.
        RecyclerView list = current().getView() == null ? null : current().requireView().findViewById(R.id.home_list);
        if (list == null) return false;
        // The rows the list shows: a row taken out stays a child while its removal animation runs.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The match is by prefix, so a row counts when any of its texts begins with the title,
            // even if more follows.
            if (list.getChildAdapterPosition(row) != RecyclerView.NO_POSITION
                    && texts(row).stream().anyMatch(t -> t.startsWith(text))) return true;
        }
        return false;
    }

    @Test
    public void myListShowsFavouritesAndDropsARemovedOne() throws Exception {
        // The account signs in and favourites channel 201 and media items m1 and m2 directly over
        // HTTP, before the app signs in, so the app can only learn them from the server.
        String session = call("POST", "/api/json/v3/login", null, "login=100100&pass=secret");
        call("PUT", "/api/json/v3/favorites/channels/201", session, null);
        call("PUT", "/api/json/v3/favorites/mediateka/m1", session, null);
        call("PUT", "/api/json/v3/favorites/mediateka/m2", session, null);

        NavController nav = host.getNavController();
        // The credentials group becomes visible only after the sign-in screen has loaded, so the
        // test waits for it before typing.
        nav.navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = current().requireView();
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        // Both the destination id and the fragment type are checked, because the destination
        // changes before the fragment transaction has run.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment && current() instanceof MenuFragment);

        View menu = current().requireView();
        // The my-list row must be visible to a signed-in account before it is clicked.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.menu_my_list).getVisibility());
        menu.findViewById(R.id.menu_my_list).performClick();
        waitFor(() -> current() instanceof MyListFragment && shows("Cinema One"));
        // The first tab holds channels only, so the VOD title must not appear on it.
        assertFalse(shows("Silent Harbour"));

        ((TabLayout) current().requireView().findViewById(R.id.header_tabs)).getTabAt(1).select();
        // The second tab, index 1, must show both favourite media items and no longer the channel.
        waitFor(() -> shows("Silent Harbour") && shows("Northern Lines"));
        assertFalse(shows("Cinema One"));

        // Taken off the favourites, the item is gone when the list is opened again.
        call("DELETE", "/api/json/v3/favorites/mediateka/m1", session, null);
        // Going back and opening the row again builds a new my-list screen, so what it shows must
        // reflect the server after the DELETE above.
        nav.popBackStack();
        waitFor(() -> current() instanceof MenuFragment && current().getView() != null);
        current().requireView().findViewById(R.id.menu_my_list).performClick();
        waitFor(() -> current() instanceof MyListFragment && shows("Cinema One"));
        ((TabLayout) current().requireView().findViewById(R.id.header_tabs)).getTabAt(1).select();
        // The channel tab is waited for first; the second tab must then still show Northern Lines
        // but no longer Silent Harbour, the title removed above.
        waitFor(() -> shows("Northern Lines"));
        assertFalse(shows("Silent Harbour"));
    }
}
