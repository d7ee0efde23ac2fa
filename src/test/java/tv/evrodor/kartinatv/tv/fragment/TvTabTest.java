/*
 * Starts the app already signed in, opens the TV tab, and checks the channel list against the test
 * server's data: group headers interleaved with their channels. It then clicks one channel and
 * follows it through the binder's collection view model event, the play-link request, and the
 * player's media item, finally waiting until the main content (not an ad) is playing. setUp points
 * the app at a fresh BackendStub through a system property and the "TorrovoTV" preferences, and
 * tearDown stops that server. The test relies on the server's recorded request list to prove that
 * each network step happened.
 */
package tv.evrodor.kartinatv.tv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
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
import unnamed.AccountInfo;
import unnamed.AppComponent;
import unnamed.AuthValue;
import unnamed.LoginCall;
import unnamed.LoginManager;
import unnamed.TvScreenBinder;

/** From the app's start: the TV tab lists the stand-in's channel groups and channels; a click plays one live. */
@RunWith(RobolectricTestRunner.class)
public class TvTabTest {
    /**
     * A server is created per test and owned by this instance until tearDown stops it.
     */
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // The server is started with 0, and its actual address always comes from baseUrl().
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // commit() stores the host synchronously, before MainActivity is built and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tvTabListsChannelsAndPlaysOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        // Blocking on the io dispatcher makes the sign-in finish before launch, so the TV tab can
        // load channels at once.
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tv);
        // Running the main looper completes the tab switch, so the nested primary navigation
        // fragment is the TVFragment.
        ShadowLooper.idleMainLooper();

        TVFragment tv = (TVFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = tv.requireView().findViewById(R.id.channel_list);
        // The groups load on the IO dispatcher: wait for them, running the main looper.
        long deadline = System.currentTimeMillis() + 10_000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Passing the request list as the message shows every call the server saw if the channels
        // request is missing.
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/json/v3/channels"));
        // A layout pass is needed for the rows to exist as children; the 4000 px height lets all
        // eight fit.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> shown = new ArrayList<>();
        // Group headers and channels sit in one list, each group followed by its channels, so
        // index 4 is "Cinema One" (News, City News, World Report, Movies, Cinema One).
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(Arrays.asList("News", "City News", "World Report", "Movies", "Cinema One", "Cartoon Time",
                "Night", "Late Show"), shown);

        // "Cinema One": played live through the activity's collection view model.
        list.getChildAt(4).performClick();
        // One run of the looper delivers the click's event to the view model before its value is
        // read.
        ShadowLooper.idleMainLooper();
        // The fragment's binding is cast to TvScreenBinder to reach the collection view model and
        // its latest posted event.
        TvScreenBinder binder = (TvScreenBinder) tv.binding;
        AccountInfo played = (AccountInfo) binder.collectionViewModel.events.getValue();
        // Channel 201 is "Cinema One"; live must be true because the click plays the channel live
        // rather than from an archive time.
        assertEquals(201, played.channelId);
        assertTrue(played.live);

        // The player asks the channel's play link for the stream and opens it.
        ExoPlayer player = null;
        deadline = System.currentTimeMillis() + 10_000;
        // The assignment inside the condition keeps the last read, so player holds the instance
        // once the loop ends.
        while ((player = activity.mediaPlayer.player) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The player's source comes from the channel's play link, so that request must come before
        // the media request.
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/json/v3/channel/201/play"));
        // The media item URI is built on the server's own base URL, so it changes with each test's
        // address.
        assertEquals(server.baseUrl() + "/media/channel-201.wav",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("Cinema One", String.valueOf(player.getMediaMetadata().title));
        // Any state other than IDLE shows that prepare was called on the item.
        assertTrue(player.getPlaybackState() != Player.STATE_IDLE);
        // The player loads and renders on its own threads: let the clock run while it buffers (and
        // while the channel's ad plays first, see AdPolicyTest). The 3 s stream plays through within a
        // few steps of the clock, so its playing (READY, not the ad) is noted as it comes.
        boolean[] playing = {false};
        player.addListener(new Player.Listener() {
            @Override
            public void onEvents(Player p, Player.Events events) {
                // The event is counted only while READY, actually playing, and not in an ad, so
                // the channel's ad playing first does not satisfy the wait.
                playing[0] |= p.getPlaybackState() == Player.STATE_READY && p.isPlaying() && !p.isPlayingAd();
            }
        });
        deadline = System.currentTimeMillis() + 30_000;
        // The loop also stops as soon as the player reports an error, and the final assertion then
        // prints that error as its message.
        while (!playing[0] && player.getPlayerError() == null
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // The WAV request proves the stream itself was fetched from the server, not only the play
        // link.
        assertTrue(server.requests().toString(), server.requests().contains("GET /media/channel-201.wav"));
        assertTrue(String.valueOf(player.getPlayerError()), playing[0]);
    }
}
