/*
 * Signs in through the UI of a Robolectric-launched MainActivity, opens the parental code dialog
 * from the menu and checks the messages shown for a wrong code, a right code and a changed code.
 * The BackendStub answers every check. dialog() finds the dialog by scanning the nav host's child
 * fragments. expect() searches the whole window for an exact text, so a message is found wherever
 * it is drawn. The steps run in order: the check mode first, then the dialog is opened again in
 * change mode with arguments.
 */
package tv.evrodor.kartinatv.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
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
import unnamed.PasswordCheckArgs;

/** The parental code from the app's start: the menu's PIN row opens the check, which the server answers. */
@RunWith(RobolectricTestRunner.class)
public class ParentalPinTest {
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
        // Each of up to 600 tries moves the looper clock on by 50 ms and also sleeps 50 ms, so
        // delayed posts run too; the limit is about 30 s.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Returns the first PasswordCheckFragment that already has a view, or null while it is still
     * being created.
     */
    private PasswordCheckFragment dialog() {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof PasswordCheckFragment && f.getView() != null) return (PasswordCheckFragment) f;
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // The whole text must match exactly; contentEquals compares against the CharSequence
        // directly.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private void submit(int field, String code) throws InterruptedException {
        // dialog() returns null when no dialog is shown, so this throws; callers must wait for the
        // dialog first.
        View view = dialog().requireView();
        EditText entry = ((TextInputLayout) view.findViewById(field)).getEditText();
        entry.setText(code);
        view.findViewById(R.id.submit_button).performClick();
    }

    private void expect(String message) throws InterruptedException {
        // Searching from the decor view covers every view in the activity's window.
        waitFor(() -> shows(activity.getWindow().getDecorView(), message));
    }

    @Test
    public void pinRowChecksTheCodeWithTheServer() throws Exception {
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

        View pinRow = current().requireView().findViewById(R.id.menu_parental_pin);
        // The PIN row must be visible to the signed-in account.
        assertEquals(View.VISIBLE, pinRow.getVisibility());
        pinRow.performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.passwordCheckFragment && dialog() != null);

        // The same open dialog is used for both tries: 1111 must be refused and 1234 accepted,
        // each as the server answers.
        submit(R.id.confirm_layout, "1111");
        expect("Wrong parental code");
        submit(R.id.confirm_layout, "1234");
        expect("Parental code accepted");

        // The change mode of the same dialog, as PasswordCheckArgs opens it with the current code.
        nav.popBackStack();
        // The arguments 0, 1234L and false are passed as they stand. In this mode the new-code
        // field must be visible before anything is typed in it, and the same value goes into the
        // confirm field.
        nav.navigate(new PasswordCheckArgs(0, 1234L, false));
        waitFor(() -> dialog() != null && dialog().requireView().findViewById(R.id.password_layout).getVisibility() == View.VISIBLE);
        ((TextInputLayout) dialog().requireView().findViewById(R.id.password_layout)).getEditText().setText("5678");
        submit(R.id.confirm_layout, "5678");
        expect("Parental code changed");
    }
}
