/*
 * Each test launches MainActivity signed out and reaches the sign-in fragment through the toolbar
 * menu with openSignIn. It then acts on that screen: a correct login, the subscriptions link, or a
 * wrong password. openSignIn records how many requests the local server has seen, so loginPosted
 * checks only the requests made after the menu was opened. The fields server, signIn and
 * requestsBefore are shared between these helpers and the test bodies.
 */
package tv.evrodor.kartinatv.account.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.textfield.TextInputLayout;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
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

/** Sign-in with login and password from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInScreenTest {
    // One stand-in for the class: the app keeps its API base URL in static state between tests.
    private static BackendStub server;
    /**
     * Set by openSignIn to the fragment that the login view opened; the tests read its view.
     */
    private Fragment signIn;
    /**
     * The size of the server's request log just before the menu click; loginPosted skips that many
     * entries.
     */
    private int requestsBefore;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendStub.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // This property and the stored host both name the local server, and both are set before
        // openSignIn builds the activity.
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
    }

    /**
     * Runs up to 200 rounds of the main looper's pending tasks, each followed by a 50 ms sleep so
     * that background work can post results. A final idle and assert fail the test if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the app signed out and opens the sign-in screen as a user does: the top bar's menu, then its login view. */
    private NavController openSignIn() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        NavController nav = host.getNavController();
        // Counted after the launch but before the menu click, so requests made by the start itself
        // are not taken for a login.
        requestsBefore = server.requests().size();
        activity.findViewById(R.id.toolbar_menu).performClick();
        // The destination changes before the fragment has a view, so the wait covers both before
        // findViewById is called.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        TextView login = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.menu_login);
        // The login view is clicked only once its text equals the auth_submit string.
        waitFor(() -> app.getString(R.string.auth_submit).contentEquals(login.getText()));
        login.performClick();
        ShadowLooper.idleMainLooper();
        signIn = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Compared by simple class name: the opened fragment must be AuthorizationFragment.
        assertEquals("AuthorizationFragment", signIn.getClass().getSimpleName());
        View screen = signIn.requireView();
        // With nothing stored the sign-in is needed: the credential fields show.
        waitFor(() -> screen.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        return nav;
    }

    private static void submit(View screen, String login, String pass) {
        // Both inputs are material TextInputLayouts, and the text goes into the EditText that each
        // one wraps.
        EditText loginText = ((TextInputLayout) screen.findViewById(R.id.login_input)).getEditText();
        EditText passText = ((TextInputLayout) screen.findViewById(R.id.password_input)).getEditText();
        loginText.setText(login);
        passText.setText(pass);
        View button = screen.findViewById(R.id.submit_button);
        // Fails at once if the filled form leaves the button disabled, because a click would then
        // do nothing.
        assertTrue(button.isEnabled());
        button.performClick();
    }

    private boolean loginPosted() {
        // Requests are logged as strings that start with the method and the path, so a prefix
        // match finds a login POST.
        return server.requests().stream().skip(requestsBefore).anyMatch(r -> r.startsWith("POST /api/json/v3/login"));
    }

    @Test
    public void loginStoresTheAccountAndOpensTheMenu() throws Exception {
        NavController nav = openSignIn();
        submit(signIn.requireView(), "100100", "secret");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment);
        assertTrue(loginPosted());
        // The login number is kept in the app's preferences, and one row lands in the Room account
        // table.
        assertEquals("100100", AppSessionHelper.preferences().getString("login", ""));
        AppComponent component = (AppComponent) ((TorrovoApp) RuntimeEnvironment.getApplication()).generatedComponent();
        AppDatabase db = (AppDatabase) component.dataStore.get();
        try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query("SELECT * FROM account")) {
            assertEquals(1, cursor.getCount());
        }
    }

    @Test
    public void subscriptionsLinkOpensTheSubscriptionScreen() throws Exception {
        openSignIn();
        signIn.requireView().findViewById(R.id.link_text).performClick();
        // Read right after the click with no looper run, so the activity start must happen inside
        // the click itself. A missing start gives null here.
        Intent opened = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(tv.evrodor.kartinatv.main.activity.BillingActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        NavController nav = openSignIn();
        submit(signIn.requireView(), "100100", "wrong");
        // Waits until the newest dialog is a showing AlertDialog; its message view then holds the
        // server's text.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Wrong login or password", message.getText().toString());
        assertTrue(loginPosted());
        // The current destination id equals R.id.open_external_auth, so the failed login left the
        // sign-in screen in place.
        assertEquals(R.id.open_external_auth, nav.getCurrentDestination().getId());
    }
}
