/*
 * Checks in one end-to-end Robolectric run that a mediateka series episode plays its pre-roll ad
 * before its own stream. The test signs in, opens the VOD tab's first tile and the second list
 * item, then taps the first episode. A listener on the app's ExoPlayer records each switch between
 * ad and stream into a list; the test steps the emulated clock until the stream is reached, then
 * checks the order, the episode's URI and the ad requests the BackendStub received.
 */
package tv.evrodor.kartinatv.vod.mediateka.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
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

/**
 * From the app's start: an episode of a mediateka series whose VOD ad policy (the stand-in's, for "mediateka/m2")
 * shows ads asks the ad server for the policy and the ad, and the app's player plays the ad, then the episode.
 */
@RunWith(RobolectricTestRunner.class)
public class VodAdPolicyTest {
    /**
     * Local backend for this test; the app's host settings point at it and the played URIs start
     * with its base URL.
     */
    private BackendStub server;

    /**
     * Points the static base URL, the system property and the stored host preference at the stub
     * before the activity is built.
     */
    @Before
    public void setUp() throws Exception {
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    /**
     * Stops the stub so the next test's start(0) gets a backend of its own.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Up to 400 rounds of a 20 ms emulated step and a 50 ms real sleep, then a last idle; the
     * assert fails the test if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The fragment on top of the nav host: the host is the activity's primary navigation fragment,
     * and its child manager's primary fragment is the shown screen.
     */
    private static Fragment current(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void episodePlaysItsAdFirst() throws Exception {
        // From the launcher, signed in on the sign-in screen as 100100: the vod tab's media library tile, then the
        // series "Northern Lines".
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        // Opens the sign-in destination directly through its navigation action.
        host.getNavController().navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        // Sign-in counts as done once the account request has reached the stub.
        waitFor(() -> server.requests().contains("GET /api/json/v3/account"));
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.vod);
        ShadowLooper.idleMainLooper();
        RecyclerView board = current(activity).requireView().findViewById(R.id.home_list);
        // Three tiles on the VOD board; the first is tapped once the board has been laid out.
        waitFor(() -> board.getAdapter() != null && board.getAdapter().getItemCount() == 3);
        board.measure(0, 0);
        board.layout(0, 0, 480, 800);
        board.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = current(activity).requireView().findViewById(R.id.home_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // List row 1 is the series; row 0 is not used here.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        View details = current(activity).requireView();
        RecyclerView rows = details.findViewById(R.id.home_list);
        // Four details rows: description, season row, then two episodes, so row 2 is the first
        // episode.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        assertEquals("The Night Train", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView).getText().toString());

        // The episode: first its ad (the policy's pre-roll), read from the VAST tag and played in the app's player,
        // then the episode's stream (the move is recorded when the player leaves the ad: the 3 s stream can play
        // whole between two steps of the emulated clock).
        ExoPlayer player = activity.mediaPlayer.getPlayer();
        // Ordered record of what played: "ad" or "stream", appended only when it changes.
        List<String> played = new ArrayList<>();
        player.addListener(new Player.Listener() {
            @Override
            public void onEvents(Player p, Player.Events events) {
                String now = player.isPlayingAd() ? "ad" : "stream";
                // Records only while actually playing and skips repeats, so many events during the
                // ad still give a single "ad".
                if (player.isPlaying() && (played.isEmpty() || !played.get(played.size() - 1).equals(now))) played.add(now);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo from, Player.PositionInfo to, int reason) {
                // A jump from an ad group (index other than -1) to content (index -1) marks the
                // stream even if it played and ended between two polls, and only when something
                // was recorded before.
                if (from.adGroupIndex != -1 && to.adGroupIndex == -1 && !played.isEmpty()
                        && !played.get(played.size() - 1).equals("stream")) played.add("stream");
            }
        });
        // The row click starts playback; from here everything moves only with the stepped clock
        // below.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The player moves with the emulated clock: short steps, as the channel ad test takes them.
        for (int i = 0; i < 1500 && !played.contains("stream") && player.getPlayerError() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // An empty record means nothing played at all; the player's error, if any, becomes the
        // message.
        assertTrue(String.valueOf(player.getPlayerError()), !played.isEmpty());
        assertEquals("ad", played.get(0));
        // The message carries the player's state, ad flag, position and ad group, so a wrong order
        // can be diagnosed from the failure alone.
        assertEquals(played + " state=" + player.getPlaybackState() + " ad=" + player.isPlayingAd() + " pos="
                + player.getCurrentPosition() + " group=" + player.getCurrentAdGroupIndex(), List.of("ad", "stream"), played);
        // After the ad, the current item's URI is the episode's own stream from the stub.
        assertEquals(server.baseUrl() + "/media/mediateka-m2-s1e1.wav", player.getCurrentMediaItem().localConfiguration.uri.toString());
        List<String> received = server.requests();
        // The policy request carries the login, provider and item id, with page and block_id sent
        // empty.
        assertTrue(received.toString(), received.contains(
                "GET /api/v2/vod/policy?login=100100&provider=mediateka&vod_id=m2&page=&block_id="));
        // The ad request uses counter=0 for this first ad.
        assertTrue(received.toString(), received.contains(
                "GET /api/v2/vod/ad?login=100100&provider=mediateka&vod_id=m2&page=&counter=0"));
        // The VAST tag is fetched with the same item id and counter, and the ad media it names is
        // loaded next.
        assertTrue(received.toString(), received.contains("GET /ad/vast.xml?vod_id=m2&counter=0"));
        assertTrue(received.toString(), received.contains("GET /media/ad.wav"));
    }
}
