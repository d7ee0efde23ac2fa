package tv.evrodor.kartinatv.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import stubs.BackendStub;
import tv.evrodor.kartinatv.TorrovoApp;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment;
import unnamed.AppComponent;
import unnamed.AuthValue;
import unnamed.LoginCall;
import unnamed.LoginManager;

/**
 * From the app's start, logged in: the home tab shows the titles of the stand-in's dashboard blocks; a
 * channel item of its channel carousel starts that channel.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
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

    @Test
    public void homeTabShowsDashboardBlocks() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Log in as the app does, through the component's LoginManager (the app's cookie store).
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.home);
        ShadowLooper.idleMainLooper();

        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = home.requireView().findViewById(R.id.home_list);
        // The dashboard loads on the IO dispatcher: wait for it, running the main looper.
        long deadline = System.currentTimeMillis() + 10_000;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> titles = new ArrayList<>();
        RecyclerView channels = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (!(child instanceof ViewGroup) && child instanceof TextView) {
                titles.add(((TextView) child).getText().toString());
                if (titles.get(titles.size() - 1).equals("On air now")) {
                    channels = (RecyclerView) list.getChildAt(i + 1);
                }
            }
        }
        // The slider has no header; the channel carousel and the two catalogue lists have theirs. The
        // favourites block is a type the home screen does not show.
        assertEquals(Arrays.asList("On air now", "Media library", "Mobile catalogue"), titles);

        // Clicking the first channel of the carousel ("City News") plays it live.
        TextView channel = (TextView) channels.getChildAt(0);
        assertEquals("City News", channel.getText().toString());
        channel.performClick();
        ExoPlayer player = null;
        deadline = System.currentTimeMillis() + 10_000;
        while ((player = activity.mediaPlayer.player) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/json/v3/channel/101/play"));
        assertEquals(server.baseUrl() + "/media/channel-101.wav",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlaybackState() != Player.STATE_IDLE);
    }

    /**
     * The dashboard's invite_type block shows the share-invite banner; tapping it opens the invite
     * sheet with its texts, whose send button shares the account's invite link.
     */
    @Test
    public void inviteBannerSharesTheInviteLink() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.home);
        ShadowLooper.idleMainLooper();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = home.requireView().findViewById(R.id.home_list);
        TextView banner = null;
        for (int round = 0; round < 600 && banner == null; round++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (child instanceof RecyclerView && ((RecyclerView) child).getChildAt(0) instanceof TextView
                        && ((TextView) ((RecyclerView) child).getChildAt(0)).getText().toString().equals("Watch together")) {
                    banner = (TextView) ((RecyclerView) child).getChildAt(0);
                }
            }
        }
        assertTrue(banner != null);
        banner.performClick();
        ShareInviteFragment sheet = null;
        for (int round = 0; round < 600 && sheet == null; round++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShareInviteFragment && f.getView() != null) sheet = (ShareInviteFragment) f;
            }
        }
        assertEquals("Invite a friend", ((TextView) sheet.requireView().findViewById(R.id.year_text)).getText().toString());
        sheet.requireView().findViewById(R.id.boarding_button).performClick();
        Intent chooser = null;
        for (int round = 0; round < 600 && chooser == null; round++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT),
                send.getStringExtra(Intent.EXTRA_TEXT).contains(server.baseUrl() + "/invite/"));
    }
}
