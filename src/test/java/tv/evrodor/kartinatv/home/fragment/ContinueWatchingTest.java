/*
 * Drives the app end to end under Robolectric against a BackendStub. It signs in through the UI,
 * plays a film from the VOD tab, checks the statistics requests the server logged, then checks the
 * home tab's continue-watching card and that tapping it resumes playback. current() tracks
 * navigation by reading the NavHostFragment's primary child. Every asynchronous step is awaited
 * with waitFor, which alternately advances the main looper and sleeps the real thread. Order
 * matters: sign-in finishes before the VOD tab, the player is left and stopped before the home
 * refresh, and the same ExoPlayer instance is checked on resume.
 */
package tv.evrodor.kartinatv.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import tv.evrodor.kartinatv.base.view.ProgressView;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.vod.mediateka.fragment.MediatekaDetailsFragment;
import tv.evrodor.kartinatv.vod.mediateka.fragment.MediatekaFragment;

/**
 * From the app's start, signed in: a film played for a while and left is reported to the statistics host (view
 * event, then a heartbeat with its position); the home tab's continue-watching block (the dashboard's "playback"
 * block, loaded from its fetch link) then shows it with that progress, and opening it plays on from there.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingTest {
    /**
     * One server per test, started in setUp and stopped in tearDown; its requests() log is what
     * the assertions read.
     */
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // Port 0 picks a free port; baseUrl() gives the address actually bound.
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // commit() is synchronous, so the host is stored before MainActivity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 400 rounds, each advancing the emulated main looper by 20 ms and sleeping 50 ms
     * of real time. A condition that never holds gives up after about 20 s of real sleep and then
     * fails the assertion.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The player's loading thread needs the emulated clock to move on, and time under load.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // One last idle runs whatever the final round posted before the condition is judged.
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The activity's primary navigation fragment is the NavHostFragment, and its own primary child
     * is the destination on top.
     */
    private static Fragment current(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The first card of the home list's carousel under the header [title], or null while there is none. */
    private static View firstCardUnder(RecyclerView list, String title) {
        // Lays the list out by hand at 480×4000 px so RecyclerView attaches rows down to the lower
        // blocks; without a layout pass it has no children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // The row after a matching header is taken as its carousel. Bounding i + 1 keeps that read
        // in range, so a header on the last laid-out row is never matched.
        for (int i = 0; i + 1 < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TextView && title.equals(((TextView) child).getText().toString())) {
                ViewGroup carousel = (ViewGroup) list.getChildAt(i + 1);
                // An empty carousel yields null, so waitFor keeps polling until its cards arrive.
                return carousel.getChildCount() > 0 ? carousel.getChildAt(0) : null;
            }
        }
        return null;
    }

    @Test
    public void aLeftFilmShowsInContinueWatchingAndPlaysOn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start, resume and visible, so the nav host and bottom bar exist
        // right after.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();

        // Sign in on the app's sign-in screen.
        host.getNavController().navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        // The credential fields turn visible only once the sign-in screen has finished loading, so
        // typing waits for that.
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        // The account request is logged after the sign-in, so seeing it marks the login as done.
        waitFor(() -> server.requests().contains("GET /api/json/v3/account"));

        // VOD tab, the media library tile, the film "Silent Harbour": play it, go on to 2 s, and leave it.
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.vod);
        ShadowLooper.idleMainLooper();
        RecyclerView board = current(activity).requireView().findViewById(R.id.home_list);
        // Waiting for the exact count of three tiles means the board's data has arrived, not just
        // an adapter.
        waitFor(() -> board.getAdapter() != null && board.getAdapter().getItemCount() == 3);
        // measure(0, 0) measures UNSPECIFIED, and the fixed layout then creates view holders;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        board.measure(0, 0);
        board.layout(0, 0, 480, 800);
        board.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView films = current(activity).requireView().findViewById(R.id.home_list);
        waitFor(() -> films.getAdapter() != null && films.getAdapter().getItemCount() == 2);
        films.measure(0, 0);
        films.layout(0, 0, 480, 1600);
        // Position 0 of the media library list opens the details screen checked just below.
        films.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        View film = current(activity).requireView();
        // The film's title is shown in the view with id year_text; matching it shows the right
        // film's details have bound.
        waitFor(() -> "Silent Harbour".equals(((TextView) film.findViewById(R.id.year_text)).getText().toString()));
        film.findViewById(R.id.header_icon).performClick();
        // header_icon starts playback; the player field is filled only then, so both it and its
        // media item are awaited.
        waitFor(() -> activity.mediaPlayer.player != null && activity.mediaPlayer.player.getCurrentMediaItem() != null);
        ExoPlayer player = activity.mediaPlayer.player;
        // Pausing before the seek keeps the position at exactly 2000 ms, so the equality below
        // holds and the heartbeat reports 2.
        player.pause();
        player.seekTo(2_000);
        waitFor(() -> player.getPlaybackState() == Player.STATE_READY && player.getCurrentPosition() == 2_000);
        // Going back returns to the media library list; the statistics requests are awaited only
        // after that.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        waitFor(() -> current(activity) instanceof MediatekaFragment);

        // The statistics host was told of the view and of its position (seconds).
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /app/APP_KEY/ACCOUNT_ID/view")
                && r.contains("\"content_id\":\"m1\"") && r.contains("\"kartinatv_user_id\":\"100100\"")));
        // The heartbeat position is in whole seconds: 2000 ms gives 2.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /etc/HEARTBEAT_KEY/ACCOUNT_ID/hb")
                && r.contains("\"position\":2")));
        // Stopping and clearing leaves no media item, so the later wait for getCurrentMediaItem
        // proves the card started playback anew.
        player.stop();
        player.clearMediaItems();

        // The home tab, pulled to refresh: its continue-watching block shows the film at 0:02 with a progress bar.
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.home);
        ShadowLooper.idleMainLooper();
        // Signing in ended on the menu, above the home screen: back to it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        waitFor(() -> current(activity) instanceof HomeFragment);
        Fragment home = current(activity);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // on it does what a pull gesture would, with no touch events.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(home.requireView())).onRefresh();
        RecyclerView list = home.requireView().findViewById(R.id.home_list);
        // The card appears only after the refresh has fetched the history block.
        waitFor(() -> firstCardUnder(list, "Continue watching") != null);
        // The history request must be in the server log; the whole log is the failure message.
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/json/v3/dashboard/history"));
        LinearLayout card = (LinearLayout) firstCardUnder(list, "Continue watching");
        // The card's children in order are the title, the position text and the progress view.
        assertEquals("Silent Harbour", ((TextView) card.getChildAt(0)).getText().toString());
        // The kept 2 s, formatted as minutes and seconds.
        assertEquals("00:02", ((TextView) card.getChildAt(1)).getText().toString());
        ProgressView progress = (ProgressView) card.getChildAt(2);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Progress is a percent of the film's length: 2 s of 5400 s gives 2 * 100 / 5400 ≈ 0.037;
        // the tolerance absorbs float rounding.
        assertEquals(2 * 100f / 5400, progress.getProgress(), 0.0001f);

        // Opening it plays the film on from the kept position.
        card.performClick();
        ShadowLooper.idleMainLooper();
        // The message names the fragment actually shown if the details screen did not open.
        assertTrue(String.valueOf(current(activity)), current(activity) instanceof MediatekaDetailsFragment);
        waitFor(() -> player.getCurrentMediaItem() != null);
        assertEquals("m1", player.getCurrentMediaItem().mediaId);
        // At least 1900 ms allows 100 ms below the kept 2 s, so a resume near that point passes
        // while a restart from 0 fails.
        assertTrue(String.valueOf(player.getCurrentPosition()), player.getCurrentPosition() >= 1_900);
    }
}
