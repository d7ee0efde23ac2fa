/*
 * Drives the app from its launch intent under Robolectric, against a local backend stub, to check
 * that a radio station plays in the player service. setUp starts the stub and points the API base
 * property and the stored "host" preference at it before any activity exists. playStation signs in
 * directly through the login manager, opens the radio tab, taps the second station, creates the
 * started service by hand and waits until its player has reached READY; each test then works on
 * that player and on the kept activity. await alternates real sleeps with advancing the emulated
 * main looper, because stream loading runs on real threads while the player's callbacks land on
 * the emulated clock. tearDown releases the controller before destroying the service, then stops
 * the stub.
 */
package tv.evrodor.kartinatv.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSessionService;
import androidx.media3.session.SessionToken;
import androidx.media3.ui.TrackSelectionView;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.TorrovoApp;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.radio.fragment.RadioFragment;
import unnamed.AppComponent;
import unnamed.AuthValue;
import unnamed.LoginCall;
import unnamed.LoginManager;
import unnamed.PlaybackController2;
import unnamed.TrackSelectionDialog;

/**
 * From the app's start: a station chosen on the radio tab plays in the player service, whose session
 * pauses and resumes it; the PiP play/pause action pauses it; the track dialog lists its tracks.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    private BackendStub server;
    private ServiceController<PlayerService> service;
    private MediaController controller;

    @Before
    public void setUp() throws Exception {
        // The base URL is a static field that lives across tests in the process, so it is reset to
        // its default before each run.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // Port 0 asks for any free port, so the real address is always read back through
        // baseUrl().
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // commit() writes synchronously, so the host is stored before the activity built in
        // playStation reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        // Only the session test builds a controller, so the other tests leave it null here.
        if (controller != null) controller.release();
        // The session is process-wide: the service's end releases it with the player.
        if (service != null) service.destroy();
        server.stop();
    }

    /**
     * Gives up after 60 s of wall time, and the final assertTrue then fails. Each round sleeps 20
     * ms and moves the main looper 20 ms, so emulated time keeps pace with real time.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // The player's loop runs on the emulated clock: let it move on as real time does.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Kept so the PiP test can send its broadcast and the track test can reach the UI controller.
     */
    private MainActivity activity;

    /** Logs in, opens the radio tab, picks "Radio Talk" and lets the started player service play it. */
    private Player playStation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The login manager comes from the app's component, so sign-in runs without going through
        // the sign-in screen.
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        // runBlocking holds the test thread until the login coroutine ends on the settings' io
        // dispatcher; the lambda handed to invoke ignores each value and returns Unit.
        BuildersKt.runBlocking(manager.getSettings().io, (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume, so the bottom navigation
        // exists when it is looked up.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.radio);
        // Runs the tab switch's fragment transaction so the radio fragment is in place before the
        // lookup below.
        ShadowLooper.idleMainLooper();
        // The radio fragment sits two levels down: inside the nav host, which is itself the
        // activity's primary navigation fragment.
        RadioFragment radio = (RadioFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = radio.requireView().findViewById(R.id.channel_list);
        // Waits for the station list from the stub, which must hold exactly two stations.
        await(() -> list.getAdapter().getItemCount() == 2);
        // Nothing lays the list out here, so measuring and laying it out in a 480x800 box makes
        // the adapter bind rows; child 1, the second station, is the one the first test checks as
        // channel 502.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        // The choice starts the player service with the station; the system's part (creating it) is played here.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1 stand for the first start the system would deliver.
        service = Robolectric.buildService(PlayerService.class, started).create().startCommand(0, 1);
        Player player = service.get().getPlayer().getPlayer();
        // The 3 s stream plays through in a few steps of the emulated clock, and the player's thread may
        // take several at once: READY can pass between two looks, so its change is noted as it comes.
        boolean[] ready = {false};
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The OR keeps the flag true once any READY has arrived, even if the state moves
                // on before the next look.
                ready[0] |= state == Player.STATE_READY;
            }
        });
        // The stub recording the stream request shows that the station's media item reached the
        // player.
        await(() -> server.requests().contains("GET /media/radio-502.wav"));
        await(() -> ready[0]);
        return player;
    }

    @Test
    public void chosenStationPlaysInServiceAndSessionPausesIt() throws Exception {
        Player player = playStation();
        // The media URI starts with the stub's base URL, which shows that the stored host reached
        // the player.
        assertEquals(server.baseUrl() + "/media/radio-502.wav", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(502, service.get().playerListener.currentRadioChannel().channelId);
        assertTrue(player.getPlayWhenReady());

        // A media controller bound to the service (as the system's media controls are) pauses and resumes it.
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, PlayerService.class);
        // Binding to this component name returns the binder from the service's own onBind for the
        // session action, so the controller connects the way a system media control would.
        shadowOf(app).setComponentNameAndServiceForBindService(name,
                service.get().onBind(new Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(name)));
        ListenableFuture<MediaController> future = new MediaController.Builder(app, new SessionToken(app, name)).buildAsync();
        // buildAsync connects through callbacks on the looper; waiting here keeps future.get()
        // from blocking.
        await(future::isDone);
        controller = future.get();
        controller.pause();
        await(() -> !player.getPlayWhenReady());
        assertFalse(player.isPlaying());
        controller.play();
        await(player::getPlayWhenReady);
    }

    @Test
    public void pipPlayPauseActionPausesTheStation() throws Exception {
        Player player = playStation();
        assertTrue(player.getPlayWhenReady());
        // The PiP window's play/pause button sends this broadcast.
        activity.sendBroadcast(new Intent("tv.torrovo.playback.PIP_ACTION_PLAY_PAUSE"));
        // The broadcast is handled on the main looper, so the pause only shows after await
        // advances it.
        await(() -> !player.getPlayWhenReady());
    }

    @Test
    public void trackDialogListsTheStreamsTracks() throws Exception {
        Player player = playStation();
        // The player menu's audio choice.
        ((PlaybackController2) activity.getUiController()).showAudioTracks(player);
        ShadowLooper.idleMainLooper();
        TrackSelectionDialog dialog = ((PlaybackController2) activity.getUiController()).trackDialog;
        // One item, since the stream carries only an audio track group.
        assertEquals(1, dialog.trackItems.size());
        ViewPager pager = dialog.requireView().findViewById(R.id.track_selection_dialog_view_pager);
        // That group gets the dialog's only page, titled "Audio".
        assertEquals("Audio", pager.getAdapter().getPageTitle(0).toString());
        TrackSelectionView tracks = dialog.getChildFragmentManager().getFragments().get(0).requireView()
                .findViewById(androidx.media3.ui.R.id.exo_track_selection_view);
        // "Auto" and the stream's one audio track (8 kHz mono 16-bit WAV).
        List<String> rows = new ArrayList<>();
        // Only visible CheckedTextView children count, so hidden options and non-row children are
        // skipped.
        for (int i = 0; i < tracks.getChildCount(); i++) {
            View row = tracks.getChildAt(i);
            if (row instanceof CheckedTextView && row.getVisibility() == View.VISIBLE) rows.add(((CheckedTextView) row).getText().toString());
        }
        // The bitrate comes from 8000 samples/s × 16 bits × 1 channel = 128000 bit/s, which shows
        // as 0.13 Mbps.
        assertEquals(Arrays.asList("Auto", "Mono, 0.13 Mbps"), rows);
    }
}
