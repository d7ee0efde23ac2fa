/*
 * Checks the account info screen from the app's launch against one local stub shared by the whole
 * class. Before each test, setUp points the API base property and the stored host at the stub and
 * builds the main activity. The test signs in through the sign-in screen, waits for the menu to
 * show the login, taps the account row and compares the login, packet and expiry texts with the
 * account the stub serves. waitFor polls up to 200 rounds of 50 ms, idling the main looper each
 * round, so it fails after about 10 s.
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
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

/** Account info from the app's start: signed in, the menu's account row shows the account's login, packet and expiry. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {
    /**
     * Static, so it starts once in startServer and serves every test in the class.
     */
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
        // current() reads the shown destination from this host's child fragment manager.
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void tearDown() {
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The final idle runs anything posted during the last sleep before the closing check.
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
    public void accountRowShowsLoginPacketAndExpiry() throws Exception {
        NavController nav = host.getNavController();
        // Goes straight to the sign-in destination instead of tapping through the UI.
        nav.navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = current().requireView();
        // The fields are filled only once the credentials group shows.
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        // A successful sign-in lands on the menu, and the login text fills in after that.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment && current() instanceof MenuFragment);
        waitFor(() -> "100100".contentEquals(((TextView) current().requireView().findViewById(R.id.menu_login)).getText()));

        current().requireView().findViewById(R.id.menu_account_info).performClick();
        // The view is checked too, since the fragment can be current before its view exists.
        waitFor(() -> current() instanceof AccountInfoFragment && current().getView() != null);
        View info = current().requireView();
        waitFor(() -> "100100".contentEquals(((TextView) info.findViewById(R.id.account_info_login)).getText()));
        assertEquals("Basic", ((TextView) info.findViewById(R.id.account_info_packet)).getText().toString());
        // The stand-in's account expires 30 days after the server started.
        String expiry = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + 30L * 86400L * 1000L));
        // The comparison is to the day, so it holds unless midnight passes between the stub's
        // start and this line.
        assertEquals(expiry, ((TextView) info.findViewById(R.id.account_info_expiry)).getText().toString());
    }
}
