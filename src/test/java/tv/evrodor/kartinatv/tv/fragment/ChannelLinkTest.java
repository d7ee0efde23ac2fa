/*
 * Follows the channel link that reaches an already running MainActivity as a "link" extra on a new
 * intent, with a real password sign-in made through the UI. The activity-scoped
 * CollectionViewModel is where the test observes the outcome: its events value holds the
 * AccountInfo the link produced, and its request value holds the media item handed to the player.
 * The steps must happen in order: the link arrives while signed out, the sign-in releases it, and
 * then a second link carrying a time arrives while signed in.
 */
package tv.evrodor.kartinatv.tv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.account.fragment.AuthorizationFragment;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.menu.fragment.MenuFragment;
import unnamed.AccountInfo;
import unnamed.CollectionViewModel;

/**
 * The channel link (tv/channel/{id}[/gmt/{ts}], a push notification's link): opened before a password
 * sign-in it waits and plays its channel once signed in; opened signed in with a time it plays the
 * channel from the archive at that time.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelLinkTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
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
        // Up to 600 rounds of idling and a 50 ms sleep, about 30 s in all.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A last idle runs whatever the final check queued, and the assertion makes a missed
        // deadline fail here rather than in a later cast.
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /** What a tap on a push notification with {@code link} delivers to the running app (FirebaseService's intent). */
    private static Intent tapped(Context context, String link) {
        // started.newIntent hands this intent to the existing activity instead of building a new
        // one.
        return new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("link", link);
    }

    @Test
    public void linkBeforeSignInPlaysAfterItAndArchiveLinkPlaysFromItsTime() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = started.get();
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        NavHostFragment home = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        // Taken with the activity as owner, so the test reads the same instance that fragments
        // scoped to the activity post to.
        CollectionViewModel player = new ViewModelProvider(activity).get(CollectionViewModel.class);

        // Signed out: the link waits, nothing opens.
        started.newIntent(tapped(app, "https://app.local/tv/channel/201"));
        ShadowLooper.idleMainLooper();
        // Nothing navigates and no event is posted; the link only shows it was kept when sign-in
        // later plays it.
        assertEquals(R.id.home, tabs.getSelectedItemId());
        assertNull(player.events.getValue());

        // A password sign-in: the top bar's menu, its login view, the credentials.
        activity.findViewById(R.id.toolbar_menu).performClick();
        // Each step waits for the new primary fragment and its view, because navigation completes
        // on the main looper.
        waitFor(() -> current(home) instanceof MenuFragment && current(home).getView() != null);
        current(home).requireView().findViewById(R.id.menu_login).performClick();
        waitFor(() -> current(home) instanceof AuthorizationFragment
                && current(home).requireView().findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        View signIn = current(home).requireView();
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();

        // The waiting link runs: the TV tab plays channel 201 live.
        waitFor(() -> player.events.getValue() instanceof AccountInfo);
        // The held link is played as a live AccountInfo for channel 201, and the app switches to
        // the TV tab for it.
        AccountInfo live = (AccountInfo) player.events.getValue();
        assertEquals(201, live.channelId);
        assertTrue(live.live);
        assertEquals(R.id.tv, tabs.getSelectedItemId());
        waitFor(() -> server.requests().contains("GET /api/json/v3/channel/201/play"));

        // Signed in, the archive form plays channel 101 from the link's time.
        long ts = System.currentTimeMillis() / 1000L - 3600L;
        started.newIntent(tapped(app, "https://app.local/tv/channel/101/gmt/" + ts));
        // The earlier event is already an AccountInfo, so waiting on channelId tells the new
        // archive event apart from the live one for 201.
        waitFor(() -> ((AccountInfo) player.events.getValue()).channelId == 101);
        AccountInfo archive = (AccountInfo) player.events.getValue();
        assertFalse(archive.live);
        // position carries the link's time unchanged, in seconds.
        assertEquals(ts, archive.position);
        waitFor(() -> server.requests().contains("GET /api/json/v3/channel/101/seek?ts=" + ts));
        // The same ts reaches both the seek request and the end of the media URI handed to the
        // player.
        waitFor(() -> player.request.getValue() != null
                && player.request.getValue().item.localConfiguration.uri.toString().endsWith("/media/channel-101.wav?ts=" + ts));
    }

    /**
     * The screen shown is the nav host's primary child. It changes with every navigation, so it is
     * looked up again on each call.
     */
    private static Fragment current(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
