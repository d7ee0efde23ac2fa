package tv.evrodor.kartinatv.tv.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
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
import tv.evrodor.kartinatv.TorrovoApp;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.menu.fragment.SettingsFragment;
import unnamed.AppComponent;
import unnamed.AuthValue;
import unnamed.LoginCall;
import unnamed.LoginManager;

/** From the app's start: a channel the user paused stays paused while the settings screen opens and when the app comes back. */
@RunWith(RobolectricTestRunner.class)
public class PausedPlaybackTest {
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
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aPausedChannelStaysPausedOverTheSettingsScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LoginManager manager = (LoginManager) ((AppComponent) ((TorrovoApp) app).generatedComponent()).pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        BuildersKt.runBlocking(manager.getSettings().io, (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tv);
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.channel_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // "World Report" (102, no ad) plays; the user taps pause as soon as it is ready.
        list.getChildAt(2).performClick();
        waitFor(() -> activity.mediaPlayer.player != null);
        ExoPlayer player = activity.mediaPlayer.player;
        boolean[] ready = {false};
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !ready[0]) {
                    ready[0] = true;
                    activity.findViewById(androidx.media3.ui.R.id.exo_play_pause).performClick();
                }
            }
        });
        waitFor(() -> ready[0]);
        assertFalse(player.getPlayWhenReady());

        // The toolbar's menu, then its settings row.
        activity.findViewById(R.id.toolbar_menu).performClick();
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null
                && host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.menu_settings) != null);
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.menu_settings).performClick();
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
}
