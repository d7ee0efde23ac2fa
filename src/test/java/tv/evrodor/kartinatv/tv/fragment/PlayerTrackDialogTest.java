/*
 * Drives the app under Robolectric against a local BackendStub. Each test signs in, launches
 * MainActivity, opens the TV tab, taps the third row of the channel list and waits for the
 * activity's ExoPlayer to exist. The first test waits for READY, taps the player's settings button
 * and reads the track dialog's pages and visible rows. The second pauses at READY, walks to the
 * settings screen through the toolbar menu, and checks that playWhenReady stays false there and
 * after a pause, stop, start and resume of the activity. Every wait sleeps briefly in real time
 * and drains the main looper, so background answers and posted UI work both progress.
 */
package tv.evrodor.kartinatv.tv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.TrackSelectionView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import stubs.BackendStub;
import tv.evrodor.kartinatv.TorrovoApp;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.menu.fragment.SettingsFragment;
import unnamed.AppComponent;
import unnamed.AuthValue;
import unnamed.LoginCall;
import unnamed.LoginManager;
import unnamed.PlaybackController2;
import unnamed.TrackSelectionDialog;

/**
 * From the app's start: while a channel plays, the player's settings button opens the track dialog with the stream's tracks;
 * a channel the user paused stays paused while the settings screen opens and when the app comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTrackDialogTest {
    /**
     * A new stub for each test, started in setUp and stopped in tearDown; its baseUrl() is where
     * the app is pointed.
     */
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Resets the shared static host to its default, so each test starts from the same state as
        // a fresh launch.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        server = BackendStub.start(0);
        // The stub's address is handed over two ways before the activity is built: as this system
        // property and as the "host" preference in the TorrovoTV file.
        System.setProperty("api.local.base", server.baseUrl());
        // commit() writes synchronously, so the preference is in place before the app reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so the stub is stopped either way.
        server.stop();
    }

    /** Signs in, starts the app and taps "World Report" (102, no ad) on the TV tab; returns once its player exists. */
    private ActivityController<MainActivity> playWorldReport() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        // The LoginManager comes from the app's dependency graph, so the activity started below
        // sees the same signed-in session.
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        // runBlocking on the manager's io context makes the suspend login finish before launch;
        // the callback given to invoke ignores its value.
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent starts MainActivity the way the home screen would; setup() takes it
        // through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tv);
        // Selecting the tab only queues the navigation; draining the looper makes TVFragment the
        // primary fragment that is read next.
        ShadowLooper.idleMainLooper();
        TVFragment tv = (TVFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = tv.requireView().findViewById(R.id.channel_list);
        // The channel list fills once the backend answers on another thread: up to 10 s, in 20 ms
        // sleeps, each followed by a looper drain that delivers the adapter update.
        long deadline = System.currentTimeMillis() + 10_000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        list.measure(0, 0);
        // An explicit measure and a layout into a tall 480×4000 box bind enough rows for
        // getChildAt(2) to return the third one.
        list.layout(0, 0, 480, 4000);
        // "World Report" (102, no ad): plays at once.
        list.getChildAt(2).performClick();
        deadline = System.currentTimeMillis() + 30_000;
        // Tapping a channel starts playback asynchronously. Each step advances the emulated clock
        // by 20 ms, so delayed tasks on the main looper also run, for up to 30 s.
        while (activity.mediaPlayer.player == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        return controller;
    }

    @Test
    public void settingsButtonOpensTheTrackDialog() throws Exception {
        MainActivity activity = playWorldReport().get();
        long deadline = System.currentTimeMillis() + 30_000;
        ExoPlayer player = activity.mediaPlayer.player;
        // The 3 s stream plays through within a few steps of the emulated clock and the player's thread may take
        // several at once: READY is noted as it comes rather than looked for between two steps.
        boolean[] ready = {player.getPlaybackState() == Player.STATE_READY};
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The |= keeps the flag true once READY has been seen, even if the state moves on
                // to ENDED before the loop looks again.
                ready[0] |= state == Player.STATE_READY;
            }
        });
        // Uses the same 20 ms stepping as playWorldReport, bounded by the deadline set before the
        // player was read.
        while (!ready[0] && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(ready[0]);

        // The user taps the player's settings button.
        View settings = activity.findViewById(androidx.media3.ui.R.id.exo_settings);
        assertTrue(settings.isEnabled());
        // performClick returns true only when a click listener handled the tap, so this also
        // proves the button is wired.
        assertTrue(settings.performClick());
        ShadowLooper.idleMainLooper();
        // The dialog is reached through the activity's UI controller, here a PlaybackController2
        // that keeps the dialog it showed.
        TrackSelectionDialog dialog = ((PlaybackController2) activity.getUiController()).trackDialog;
        assertTrue(dialog.isAdded());
        ViewPager pager = dialog.requireView().findViewById(R.id.track_selection_dialog_view_pager);
        // A single page titled Audio is expected for this audio-only stream.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Audio", pager.getAdapter().getPageTitle(0).toString());
        // The page's content is the dialog's first child fragment; its TrackSelectionView holds
        // the choices as CheckedTextView children.
        TrackSelectionView tracks = dialog.getChildFragmentManager().getFragments().get(0).requireView()
                .findViewById(androidx.media3.ui.R.id.exo_track_selection_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < tracks.getChildCount(); i++) {
            View row = tracks.getChildAt(i);
            // Only visible CheckedTextView children are collected, so other children and hidden
            // rows stay out of the compared list.
            if (row instanceof CheckedTextView && row.getVisibility() == View.VISIBLE) rows.add(((CheckedTextView) row).getText().toString());
        }
        // "Auto" and the stream's one audio track (8 kHz mono 16-bit WAV).
        assertEquals(Arrays.asList("Auto", "Mono, 0.13 Mbps"), rows);
    }

    @Test
    public void aPausedChannelStaysPausedOverTheSettingsScreen() throws Exception {
        // The controller is kept so the lifecycle can be driven later.
        ActivityController<MainActivity> controller = playWorldReport();
        MainActivity activity = controller.get();
        ExoPlayer player = activity.mediaPlayer.player;
        // The user taps pause as soon as the channel is ready.
        boolean[] ready = {false};
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Pausing from inside the READY callback acts before playback can advance. The
                // ready[0] guard makes it tap only once, so a later READY does not toggle play
                // back on.
                if (state == Player.STATE_READY && !ready[0]) {
                    ready[0] = true;
                    activity.findViewById(androidx.media3.ui.R.id.exo_play_pause).performClick();
                }
            }
        });
        waitFor(() -> ready[0]);
        assertFalse(player.getPlayWhenReady());

        // The toolbar's menu, then its settings row.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        // Opens the menu screen. Its view and the menu_settings row are waited for because
        // navigation completes on a later looper pass.
        activity.findViewById(R.id.toolbar_menu).performClick();
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null
                && host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.menu_settings) != null);
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.menu_settings).performClick();
        // Done when SettingsFragment is the primary fragment and has a view, that is, once the
        // navigation has finished.
        waitFor(() -> {
            Fragment current = host.getChildFragmentManager().getPrimaryNavigationFragment();
            return current instanceof SettingsFragment && current.getView() != null;
        });
        assertFalse(player.getPlayWhenReady());

        // The user leaves the app and comes back to the settings screen.
        controller.pause().stop();
        controller.start().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(player.getPlayWhenReady());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms real sleep plus 20 ms of emulated looper time, about 10 s at
        // most.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // Evaluates the condition once more, so a timeout fails on this assertion instead of
        // letting the test carry on.
        assertTrue(condition.getAsBoolean());
    }
}
