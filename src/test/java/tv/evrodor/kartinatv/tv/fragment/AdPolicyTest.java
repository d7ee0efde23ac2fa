/*
 * Runs the whole app against a BackendStub HTTP server that is started before each test and
 * stopped after it. clickCinemaOne signs in through LoginCall, launches MainActivity, switches to
 * the TV tab, waits for the channel list and taps its fifth row. One test reads the server's
 * request log to show that the policy request and the ad request arrive before channel 201's play
 * request. The other test watches the ExoPlayer to show that an ad plays first and only then the
 * channel's stream.
 */
package tv.evrodor.kartinatv.tv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import stubs.BackendStub;
import tv.evrodor.kartinatv.TorrovoApp;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import unnamed.AppComponent;
import unnamed.AuthValue;
import unnamed.LoginCall;
import unnamed.LoginManager;

/** From the app's start: a channel the ad policy names asks the ad server for its ad, and plays it, before its stream. */
@RunWith(RobolectricTestRunner.class)
public class AdPolicyTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Resets shared static state so that every test starts from the same API base.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        server = BackendStub.start(0);
        // The server's address goes into a system property and into the "host" preference; commit
        // writes it at once, so it is in place before the activity starts.
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the launcher, signed in as 100100: the TV tab's "Cinema One" (201, which the stand-in's ad policy names). */
    private MainActivity clickCinemaOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        LoginManager manager = (LoginManager) component.pipeline.get();
        // Signs in before any activity exists, blocking on the manager's io context until
        // LoginCall finishes; the callback ignores the result.
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume, so its views and navigation
        // host exist before the tab is switched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tv);
        // Runs the queued navigation, so the TV fragment is the nav host's primary child when it
        // is looked up.
        ShadowLooper.idleMainLooper();
        TVFragment tv = (TVFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = tv.requireView().findViewById(R.id.channel_list);
        // The channel list fills asynchronously from the server. The loop idles the main looper
        // every 20 ms for up to 10 s, and on timeout it carries on and fails later.
        long deadline = System.currentTimeMillis() + 10_000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The RecyclerView has no real window, so it is measured and laid out by hand in a 480 by
        // 4000 box; this makes its rows exist as children that can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Child 4 is the fifth row shown, which in this server's list is channel 201.
        list.getChildAt(4).performClick();
        return activity;
    }

    @Test
    public void channelWithAdPolicyRequestsAdBeforeStream() throws Exception {
        clickCinemaOne();
        String play = "GET /api/json/v3/channel/201/play";
        long deadline = System.currentTimeMillis() + 10_000;
        // The request log grows from the server's side while the app works; polling stops once the
        // play request shows up or after 10 s.
        while (!server.requests().contains(play) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<String> received = server.requests();
        int ad = -1;
        // Finds the first ad request for this login and channel. Only the prefix is compared
        // because further query parameters follow it.
        for (int i = 0; i < received.size() && ad < 0; i++) {
            if (received.get(i).startsWith("GET /api/json/ad?login=100100&cid=201&")) ad = i;
        }
        assertTrue(received.toString(), received.contains("GET /api/json/policy"));
        // The ad request must exist and must come before the play request; comparing indexes
        // relies on the log keeping arrival order.
        assertTrue(received.toString(), ad >= 0 && ad < received.indexOf(play));
    }

    @Test
    public void channelAdPlaysInThePlayerBeforeTheStream() throws Exception {
        MainActivity activity = clickCinemaOne();
        long deadline = System.currentTimeMillis() + 10_000;
        // mediaPlayer.player stays null until the activity has set up a player, so the loop waits
        // for it before a listener can be attached.
        while (activity.mediaPlayer.player == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ExoPlayer player = activity.mediaPlayer.player;
        // The ad and the stream (3 s each) play through within a few steps of the emulated clock: what
        // plays is noted as it comes, the stream only after the ad.
        boolean[] adPlayed = {false};
        boolean[] streamPlayed = {false};
        // Single-element arrays let the anonymous listener change these flags, since captured
        // locals must be effectively final.
        player.addListener(new Player.Listener() {
            @Override
            public void onEvents(Player p, Player.Events events) {
                // An ad counts only while the player is actually playing it. The stream counts
                // only once an ad has been seen, so a stream that plays before the ad leaves
                // streamPlayed false.
                if (p.isPlaying() && p.isPlayingAd()) adPlayed[0] = true;
                if (p.isPlaying() && !p.isPlayingAd() && adPlayed[0]) streamPlayed[0] = true;
            }
        });
        // First the ad: its VAST tag is read and its media file plays in the app's player.
        deadline = System.currentTimeMillis() + 30_000;
        while (!adPlayed[0] && player.getPlayerError() == null
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // Idling by 20 ms moves the emulated clock forward as well as running due tasks, so
            // the 3 s media can progress. A player error ends the wait early.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(server.requests().toString(), adPlayed[0]);
        List<String> received = server.requests();
        // Channel 201's VAST tag and the ad media file it names were both fetched from the test
        // server.
        assertTrue(received.toString(), received.contains("GET /ad/vast.xml?cid=201&counter=0"));
        assertTrue(received.toString(), received.contains("GET /media/ad.wav"));
        // Then the channel's stream.
        deadline = System.currentTimeMillis() + 30_000;
        while (!streamPlayed[0] && player.getPlayerError() == null
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(server.requests().toString(), streamPlayed[0]);
        // After the ad, the current item is the channel's own media on the test server.
        assertEquals(server.baseUrl() + "/media/channel-201.wav",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
