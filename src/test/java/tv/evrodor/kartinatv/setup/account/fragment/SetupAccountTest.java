/*
 * Runs the e-mail sign-up flow against a local BackendStub server, one server shared by the whole
 * class. The test launches MainActivity, navigates straight to the account-setup screen, enters an
 * address, ticks the agreement box and submits. It then asks the server for the code it generated
 * for that address. A code altered in one character must show the server's error and create no
 * account. The correct code must end on menuFragment with the server's new login stored in the
 * app's preferences.
 */
package tv.evrodor.kartinatv.setup.account.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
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
import unnamed.AppSessionHelper;

/** Account setup by e-mail code from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SetupAccountTest {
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
        // The host is reset to the default first so a value left by an earlier test cannot win
        // over the stored preference.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
    }

    /**
     * idleMainLooper with a duration advances the looper clock by 50 ms and runs the tasks that
     * fall due, so delayed posts fire. The real sleep lets background threads progress. With 200
     * rounds the wait lasts about ten seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void codeByEmailCreatesTheAccountAndSignsIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        NavController nav = host.getNavController();
        // The request screen, under the destination id the code names (setupAccountFragment).
        nav.navigate(R.id.setupAccountFragment);
        ShadowLooper.idleMainLooper();
        View request = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        String email = "new.viewer@example.org";
        ((EditText) request.findViewById(R.id.setup_account_input)).setText(email);
        ((CheckBox) request.findViewById(R.id.setup_account_agree)).setChecked(true);
        // Sending the code involves a server call, so the code screen appears only later; hence
        // the wait below rather than an immediate check.
        request.findViewById(R.id.boarding_button).performClick();

        // The code went to the address (the test reads it as the mail delivers it); the code screen opens.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.setupAccountCodeFragment);
        // The server keeps the code it issued for each address; null would mean none was issued,
        // which fails the next assertion.
        String code = server.setupCode(email);
        assertNotNull(code);
        View screen = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertTrue(((TextView) screen.findViewById(R.id.subtitle_text)).getText().toString().contains(email));

        // A wrong code shows the server's error and creates nothing.
        String wrong = code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : (char) (code.charAt(5) + 1));
        ((EditText) screen.findViewById(R.id.setup_account_code_1)).setText(wrong);
        // The wrong code keeps the first five characters and changes the sixth: a '9' becomes '0',
        // anything else is raised by one, so "...4" becomes "...5". The code must have at least
        // six characters or substring and charAt throw.
        TextView error = screen.findViewById(R.id.setup_account_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Wrong code", error.getText().toString());
        // A null login from the server means no account was created for the address.
        assertNull(server.setupAccountLogin(email));

        // The right code creates the account, and the app signs in with its credentials.
        ((EditText) screen.findViewById(R.id.setup_account_code_1)).setText(code);
        // The whole correct code goes into the first field; waiting for menuFragment shows that
        // the account was created and the sign-in finished.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment);
        Long login = server.setupAccountLogin(email);
        assertNotNull(login);
        // The stored login must be the server's numeric login written as a decimal string.
        assertEquals(String.valueOf(login), AppSessionHelper.preferences().getString("login", ""));
        // Both the path and the JSON body are checked, so the code must have been requested for
        // this exact address.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /api/v4/account/setup/code")
                && r.contains("\"email\":\"" + email + "\"")));
    }
}
