/*
 * Checks logout from the settings screen, starting from the app's launch, against one local stub
 * shared by the class. The test signs in through the sign-in screen, waits until the
 * activity-scoped PlayerViewModel holds a user, then taps the settings' logout row. It expects the
 * stub to receive the logout POST, navigation to return to the sign-in destination, the
 * credentials form to show and the user state to become null. It then signs in a second time
 * through the same helper.
 */
package tv.evrodor.kartinatv.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.textfield.TextInputLayout;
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
import org.robolectric.shadows.ShadowLooper;
import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import unnamed.PlayerViewModel;

/** From the app's start, signed in: the settings screen's logout row signs out and the sign-in screen shows. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private static BackendStub server;
    private MainActivity activity;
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
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void tearDown() {
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // This waitFor also moves the emulated clock 50 ms each round, so messages posted with
            // a delay come due.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private boolean received(String request) {
        // Matched by prefix, so a recorded request that has more after the given method and path
        // still counts.
        return server.requests().stream().anyMatch(r -> r.startsWith(request));
    }

    /**
     * Used for both sign-ins; it returns only once the menu's view exists, so menu rows can be
     * tapped right after.
     */
    private void signIn(NavController nav) throws InterruptedException {
        View signIn = current().requireView();
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment && current() instanceof MenuFragment
                && current().getView() != null);
    }

    @Test
    public void logoutFromTheSettingsOpensTheSignIn() throws Exception {
        NavController nav = host.getNavController();
        nav.navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        signIn(nav);
        // Keyed to the activity, so this is the same instance the app's fragments use, and its
        // user state follows the sign-in.
        PlayerViewModel account = new ViewModelProvider(activity).get(PlayerViewModel.class);
        // The settings row is tapped only after the user state is filled.
        waitFor(() -> account.getUserState().getValue() != null);

        current().requireView().findViewById(R.id.menu_settings).performClick();
        waitFor(() -> current() instanceof SettingsFragment && current().getView() != null);
        current().requireView().findViewById(R.id.settings_logout).performClick();

        // The server ends the session, the account is forgotten and the sign-in screen asks for credentials.
        waitFor(() -> received("POST /api/json/v3/logout") && nav.getCurrentDestination().getId() == R.id.open_external_auth
                && current() != null && current().getView() != null);
        // Compared by simple name only.
        assertEquals("AuthorizationFragment", current().getClass().getSimpleName());
        View screen = current().requireView();
        waitFor(() -> screen.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        // The forgotten account shows as a null user state.
        assertNull(account.getUserState().getValue());

        // Signing in again works.
        signIn(nav);
    }
}
