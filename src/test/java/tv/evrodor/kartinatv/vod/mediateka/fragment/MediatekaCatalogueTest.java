package tv.evrodor.kartinatv.vod.mediateka.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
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

/** From the app's start: the VOD board's media library tile opens the mediateka screen, which lists the stand-in's items. */
@RunWith(RobolectricTestRunner.class)
public class MediatekaCatalogueTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("hosts", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        System.clearProperty("api.local.base");
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private static Fragment current(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void mediatekaListsTheItems() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();

        // Sign in on the app's sign-in screen.
        host.getNavController().navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        waitFor(() -> server.requests().contains("GET /api/json/v3/account"));

        // The vod tab's first tile is the media library (service "mediateka").
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.vod);
        ShadowLooper.idleMainLooper();
        RecyclerView board = current(activity).requireView().findViewById(R.id.home_list);
        waitFor(() -> board.getAdapter() != null && board.getAdapter().getItemCount() == 3);
        board.measure(0, 0);
        board.layout(0, 0, 480, 800);
        board.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Fragment mediateka = current(activity);
        assertTrue(String.valueOf(mediateka), mediateka instanceof MediatekaFragment);

        RecyclerView list = mediateka.requireView().findViewById(R.id.home_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/json/v3/mediateka"));
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        assertEquals(List.of("Silent Harbour", "Northern Lines"), titles);
        assertEquals("Media library", ((TextView) mediateka.requireView().findViewById(R.id.year_text)).getText().toString());
    }
}
