/*
 * Checks the share screen end to end: launches MainActivity, signs in through the UI, opens the
 * menu's share row and checks the invite link, the place counts and the share intent. Unlike the
 * other tests here, it starts a fresh BackendStub for each test. setUp only prepares the server
 * and the app's settings, and the test builds the activity itself.
 */
package tv.evrodor.kartinatv.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.textfield.TextInputLayout;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;

/** A signed-in account with free places opens the share screen, gets its invite link and sees its places. */
@RunWith(RobolectricTestRunner.class)
public class ShareInviteTest {
    /**
     * Each test gets its own server, started in setUp and stopped in tearDown, so requests()
     * covers only that test.
     */
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // The static base URL is reset, since a value left by an earlier test would still be in
        // place.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 200 times with a 50 ms sleep, about 10 s, then idles once more before the
        // assert.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void signedInAccountGetsItsInviteLinkAndPlaces() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        NavController nav = host.getNavController();
        nav.navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        EditText login = ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText();
        EditText pass = ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText();
        login.setText("100100");
        pass.setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        // Only the destination is awaited; the menu's view is read directly next, so it must
        // already exist once the destination has changed.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment);

        // The menu's share row opens the share screen.
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView()
                .findViewById(R.id.menu_share).performClick();
        ShadowLooper.idleMainLooper();
        Fragment share = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The share screen's type is checked only by its simple name.
        assertEquals("MenuShareInviteFragment", share.getClass().getSimpleName());
        View screen = share.requireView();
        TextView link = screen.findViewById(R.id.share_invite_link);
        // The link text counts as loaded once it contains /invite/; the check that follows shows
        // it came from the sharing link request.
        waitFor(() -> link.getText().toString().contains("/invite/"));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/v4/sharing/link")));
        // The labels must read 0 places used and 3 free, and the title must offer 3 invites.
        assertEquals("Places used: 0", ((TextView) screen.findViewById(R.id.share_invite_used_slots)).getText().toString());
        assertEquals("Places free: 3", ((TextView) screen.findViewById(R.id.share_invite_free_slots)).getText().toString());
        assertEquals("Invite up to 3 friends", ((TextView) screen.findViewById(R.id.share_invite_title)).getText().toString());

        // Sharing hands the invite message with the link to the system's share sheet.
        screen.findViewById(R.id.share_invite_button).performClick();
        // The shadow records the chooser the click started; the message intent itself is held
        // inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // The shared text must be the fixed prefix followed by the link exactly as it is
        // displayed.
        assertEquals("Join me: " + link.getText(), sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
