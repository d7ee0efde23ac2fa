/*
 * Signs in through the app's sign-in screen, switches to the VOD tab, and checks that
 * VodBoardFragment's grid shows one tile per catalogue service returned by the test server. The
 * titles must appear in the server's order. setUp points the app at a fresh BackendStub through a
 * system property and the "TorrovoTV" preferences. The waitFor helper polls while running the main
 * looper, because sign-in and service loading finish on other threads.
 */
package tv.evrodor.kartinatv.vod.board.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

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

/** From the app's start: after a sign-in, the vod tab's board shows one tile per catalogue (service) of the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VodBoardTest {
    /**
     * A new server for each test, stopped in tearDown.
     */
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // Started with 0; the real address is always taken from baseUrl().
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // commit() stores the host before the activity is built, so the sign-in already targets
        // this server.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Up to 200 checks 50 ms apart, about 10 s, running the main looper before each sleep; the
     * final assert fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void vodTabShowsTheCatalogues() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package's launch intent with setup() starts the app as a user would, through create,
        // start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();

        // Sign in on the app's sign-in screen.
        host.getNavController().navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        // The form is filled only once the credentials group shows, because the screen reveals it
        // only when ready.
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        // The account request marks the sign-in as done on the server side, which is what the
        // board needs before its services load.
        waitFor(() -> server.requests().contains("GET /api/json/v3/account"));

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.vod);
        // Running the main looper completes the tab switch's transaction before the nested
        // fragment is read.
        ShadowLooper.idleMainLooper();
        Fragment board = ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The failure message names the fragment that was found instead.
        assertTrue(String.valueOf(board), board instanceof VodBoardFragment);
        RecyclerView grid = board.requireView().findViewById(R.id.home_list);
        // The services load on the IO dispatcher once the account is known.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/json/v3/services"));
        // Measuring and laying out binds the view holders; without it
        // findViewHolderForAdapterPosition returns null and title() throws.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        assertEquals("Media library", title(grid, 0));
        assertEquals("Film catalogue", title(grid, 1));
        assertEquals("Mobile catalogue", title(grid, 2));
    }

    /**
     * Reads a tile's title from the bound view holder at the given adapter position, so the
     * position must already be laid out.
     */
    private static String title(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.vod_board_title))
                .getText().toString();
    }
}
