/*
 * Signs in through the app's login pipeline, launches MainActivity, switches to the TV tab, clicks
 * a channel, and waits until ExoPlayer has reached READY. It then taps the player's settings
 * button and checks that the track dialog has a single Audio page listing "Auto" and the stream's
 * one track. Before each test a local BackendStub is started, and its address is written both as a
 * system property and into the "TorrovoTV" preferences before the activity exists, so the app's
 * requests go to it. The work runs on other threads, so every wait polls with Thread.sleep and
 * runs the Robolectric main looper between checks.
 */
package tv.evrodor.kartinatv.tv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.TrackSelectionView;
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
import unnamed.PlaybackController2;
import unnamed.TrackSelectionDialog;

/** From the app's start: while a channel plays, the player's settings button opens the track dialog with the stream's tracks. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTrackDialogTest {
    /**
     * A new server is started for each test in setUp and stopped in tearDown, so tests do not
     * share recorded requests or data.
     */
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // The static base URL outlives a single test in the same JVM, so it is reset before
        // anything reads it.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // The server is started with 0, and its real address is always read back through baseUrl()
        // rather than assumed.
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // commit() writes synchronously, so the host is already stored when the activity is built
        // later in the test.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settingsButtonOpensTheTrackDialog() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        // runBlocking on the settings' io dispatcher finishes the login before the activity is
        // launched, so the app starts already signed in; the callback ignores the value and
        // returns Unit.
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package's launch intent makes this a normal app start, and setup() drives the
        // activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tv);
        // Running the main looper lets the tab switch's fragment transaction complete before the
        // nested fragments are read.
        ShadowLooper.idleMainLooper();
        // The TV fragment is the primary navigation fragment of the activity's primary navigation
        // fragment, one nav host inside another.
        TVFragment tv = (TVFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = tv.requireView().findViewById(R.id.channel_list);
        // The channels load off the main thread: the loop polls for up to 10 s; if the list is
        // still empty at the deadline, the click below fails.
        long deadline = System.currentTimeMillis() + 10_000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Without a measure and layout pass the RecyclerView has no child rows to click; 4000 px
        // of height leaves room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // "World Report" (102, no ad): plays at once.
        list.getChildAt(2).performClick();
        // A single 30 s deadline covers both waits below, creating the player and reaching READY.
        deadline = System.currentTimeMillis() + 30_000;
        while (activity.mediaPlayer.player == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // Idling for 20 ms advances the emulated clock, which the player's timed work needs in
            // order to progress.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        ExoPlayer player = activity.mediaPlayer.player;
        // The 3 s stream plays through within a few steps of the emulated clock and the player's thread may take
        // several at once: READY is noted as it comes rather than looked for between two steps.
        boolean[] ready = {player.getPlaybackState() == Player.STATE_READY};
        // The listener writes into a one-element array because an anonymous class can only capture
        // effectively final locals.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The OR keeps the flag true once READY has been seen, even after the short stream
                // moves on to ENDED.
                ready[0] |= state == Player.STATE_READY;
            }
        });
        while (!ready[0] && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // This fails only if READY was never observed before the 30 s deadline.
        assertTrue(ready[0]);

        // The user taps the player's settings button.
        View settings = activity.findViewById(androidx.media3.ui.R.id.exo_settings);
        // The button must be enabled, since the click below counts only if a click listener
        // actually runs; performClick returns true only then.
        assertTrue(settings.isEnabled());
        assertTrue(settings.performClick());
        // Running the looper commits the dialog's fragment transaction so that isAdded() can turn
        // true.
        ShadowLooper.idleMainLooper();
        // The UI controller is cast to PlaybackController2 to reach the dialog it holds in
        // trackDialog.
        TrackSelectionDialog dialog = ((PlaybackController2) activity.getUiController()).trackDialog;
        assertTrue(dialog.isAdded());
        ViewPager pager = dialog.requireView().findViewById(R.id.track_selection_dialog_view_pager);
        // One page titled "Audio" means the stream offered no other track type to the dialog.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Audio", pager.getAdapter().getPageTitle(0).toString());
        // The TrackSelectionView belongs to the dialog's first child fragment, the page shown in
        // the pager.
        TrackSelectionView tracks = dialog.getChildFragmentManager().getFragments().get(0).requireView()
                .findViewById(androidx.media3.ui.R.id.exo_track_selection_view);
        List<String> rows = new ArrayList<>();
        // Only visible CheckedTextView children are collected, so hidden rows and non-checkable
        // children do not enter the comparison.
        for (int i = 0; i < tracks.getChildCount(); i++) {
            View row = tracks.getChildAt(i);
            if (row instanceof CheckedTextView && row.getVisibility() == View.VISIBLE) rows.add(((CheckedTextView) row).getText().toString());
        }
        // "Auto" and the stream's one audio track (8 kHz mono 16-bit WAV).
        assertEquals(Arrays.asList("Auto", "Mono, 0.13 Mbps"), rows);
    }
}
