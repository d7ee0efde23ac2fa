/*
 * Checks the menu from the app's launch against one local stub shared by the class. One test signs
 * in through the sign-in screen, waits for the menu to show the login, and presses back to land on
 * the tab's start. Another opens the menu from the top bar and taps each visible row in turn,
 * returning to the menu between rows. The last opens the menu from the top bar and checks its
 * fragment class. waitFor polls up to 200 rounds of 50 ms, idling the main looper each round, so
 * it fails after about 10 s.
 */
package tv.evrodor.kartinatv.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** The menu from the app's start: after a sign-in it shows the account, and the top bar's menu button opens it. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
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
    public void signInOpensTheMenuWithTheAccountsLogin() throws Exception {
        NavController nav = host.getNavController();
        nav.navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = current().requireView();
        // The fields are filled only once the credentials group shows.
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        EditText login = ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText();
        EditText pass = ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText();
        login.setText("100100");
        pass.setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();

        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment && current() instanceof MenuFragment);
        View menu = current().requireView();
        // The login text fills in after the menu appears, so it is polled.
        waitFor(() -> "100100".contentEquals(((TextView) menu.findViewById(R.id.menu_login)).getText()));
        // Back from the menu leaves the sign-in screen behind: the tab's start shows again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back is sent through the dispatcher, so the navigation's callback handles it.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.home_start);
    }

    @Test
    public void eachShownRowOpensItsScreen() throws Exception {
        NavController nav = host.getNavController();
        activity.findViewById(R.id.toolbar_menu).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment && current().getView() != null);
        // Each pair holds a row's view id and the destination it must open.
        int[][] rows = {{R.id.menu_account_info, R.id.accountInfoFragment}, {R.id.menu_my_list, R.id.myListFragment},
                {R.id.menu_settings, R.id.settingsFragment}, {R.id.menu_notifications, R.id.settingsNotificationsFragment},
                {R.id.menu_help, R.id.helpMenuFragment}};
        int opened = 0;
        for (int[] row : rows) {
            View rowView = current().requireView().findViewById(row[0]);
            // Hidden rows are skipped, so which rows get tapped depends on what the menu shows.
            if (rowView.getVisibility() != View.VISIBLE) continue;
            rowView.performClick();
            waitFor(() -> nav.getCurrentDestination().getId() == row[1]);
            opened++;
            // Returning to the menu restores its view before the next row is looked up.
            nav.popBackStack();
            waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment && current().getView() != null);
        }
        // At least one row must have been shown and opened.
        assertTrue(opened > 0);
    }

    @Test
    public void topBarMenuButtonOpensTheMenu() throws Exception {
        NavController nav = host.getNavController();
        activity.findViewById(R.id.toolbar_menu).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment);
        assertEquals(MenuFragment.class, current().getClass());
    }
}
