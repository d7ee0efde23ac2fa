/*
 * Signs in a Robolectric-launched MainActivity and gets the parental code accepted in the menu's
 * PIN dialog. It then opens the settings row and checks that it leads on to channel management,
 * which requests the channels with that code. The accepted code is seen through the
 * PlayerViewModel scoped to the activity: a ViewModelProvider on the activity returns the instance
 * held in that activity's store. Server traffic is checked in the BackendStub's request log,
 * matched by the start of each request line. Order matters, because the lock must be set before
 * the settings row is clicked.
 */
package tv.evrodor.kartinatv.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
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
import tv.evrodor.kartinatv.tv.fragment.TVManageFragment;
import unnamed.PlayerViewModel;

/**
 * From the app's start, signed in: the menu's PIN row accepts the parental code, and the settings screen
 * (the accepted code's only observer) then opens the channel management with it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPinTest {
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

    /**
     * Each of up to 200 tries moves the looper clock on by 50 ms and sleeps 50 ms, which allows
     * about 10 s in all.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private PasswordCheckFragment dialog() {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof PasswordCheckFragment && f.getView() != null) return (PasswordCheckFragment) f;
        }
        return null;
    }

    /**
     * True when any logged request begins with the given method and path, so a query string or
     * anything after it still matches.
     */
    private boolean received(String request) {
        return server.requests().stream().anyMatch(r -> r.startsWith(request));
    }

    @Test
    public void acceptedCodeOpensChannelManagementFromTheSettings() throws Exception {
        NavController nav = host.getNavController();
        nav.navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = current().requireView();
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment && current() instanceof MenuFragment
                && current().getView() != null);

        // The parental code is accepted in the menu's PIN dialog, then the dialog is closed.
        current().requireView().findViewById(R.id.menu_parental_pin).performClick();
        // The dialog is found among the child fragments, not as the primary fragment, and only
        // once it has a view.
        waitFor(() -> dialog() != null);
        View pin = dialog().requireView();
        ((TextInputLayout) pin.findViewById(R.id.confirm_layout)).getEditText().setText("1234");
        pin.findViewById(R.id.submit_button).performClick();
        PlayerViewModel account = new ViewModelProvider(activity).get(PlayerViewModel.class);
        // Both conditions are needed: a logged POST alone does not show that the app has handled
        // the answer and set the lock.
        waitFor(() -> received("POST /api/json/v3/protected") && account.getLock().getValue() != null);
        // Closing the dialog returns to the menu; the wait includes the view so the settings row
        // can be looked up from it.
        nav.popBackStack();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment && current().getView() != null);

        // The settings row: the screen loads the stream settings and, holding the accepted code, goes on to
        // the channel management, which lists the channels with that code.
        View settingsRow = current().requireView().findViewById(R.id.menu_settings);
        assertEquals(View.VISIBLE, settingsRow.getVisibility());
        settingsRow.performClick();
        // The settings screen is passed through on its way to tvManageFragment, so the wait is for
        // that last destination.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.tvManageFragment && current() instanceof TVManageFragment
                && current().getView() != null);
        // The settings request must have gone out on the way through.
        assertTrue(received("GET /api/json/v3/settings"));
        RecyclerView list = current().requireView().findViewById(R.id.manage_list);
        // Items in the adapter show that the channel request has been answered.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The accepted code 1234 must appear as protect=1234 on the channel request; the whole
        // request log is the failure message.
        assertTrue(server.requests().toString(), received("GET /api/json/v3/channels?protect=1234"));
    }
}
