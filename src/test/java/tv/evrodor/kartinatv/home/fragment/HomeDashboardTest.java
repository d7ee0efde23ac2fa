/*
 * Exercises the home tab's dashboard under Robolectric against a BackendStub. It covers the block
 * headers shown, starting a channel from its carousel, the invite banner's share flow, loading
 * right after an in-app sign-in, and the subscription tile. Most tests sign in before launch by
 * running LoginCall on the LoginManager taken from the app's component and blocking on its IO
 * dispatcher, so MainActivity starts already signed in. Views are found by laying the home
 * RecyclerView out at a fixed 480×4000 px and walking its children. Asynchronous loads are awaited
 * by polling loops that drain the main looper and sleep the real thread.
 */
package tv.evrodor.kartinatv.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import tv.evrodor.kartinatv.account.fragment.AuthorizationFragment;
import tv.evrodor.kartinatv.main.activity.BillingActivity;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment;
import tv.evrodor.kartinatv.menu.fragment.MenuFragment;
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
    /**
     * One server per test, started in setUp and stopped in tearDown; its requests() log backs the
     * request assertions.
     */
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // Port 0 picks a free port; baseUrl() reports the one bound.
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // commit() is synchronous, so the host is stored before any activity reads it.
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
        // The instance comes from the component rather than being built here, so the activity
        // launched next sees the session this login creates.
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        // runBlocking on the settings' io dispatcher waits for the suspending login to finish; the
        // callback ignores its value and returns Unit, since only the side effect matters.
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Launched only after the login, so the home tab loads as a signed-in user.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.home);
        ShadowLooper.idleMainLooper();

        // Two hops: the activity's primary fragment is the nav host, and its primary child is the
        // current destination, cast to HomeFragment since the home tab was just selected.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = home.requireView().findViewById(R.id.home_list);
        // The dashboard loads on the IO dispatcher: wait for it, running the main looper.
        long deadline = System.currentTimeMillis() + 30_000;
        // Polls every 20 ms until the adapter has rows or 30 s pass; on timeout it falls through
        // and the titles assertion fails.
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // A fixed 480×4000 px layout makes RecyclerView attach the block rows; without it
        // getChildCount is 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> titles = new ArrayList<>();
        RecyclerView channels = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Only TextView rows count as headers; carousel rows are RecyclerViews and are
            // skipped.
            if (!(child instanceof ViewGroup) && child instanceof TextView) {
                titles.add(((TextView) child).getText().toString());
                if (titles.get(titles.size() - 1).equals("On air now")) {
                    // The row right after the "On air now" header is taken as its channel
                    // carousel.
                    channels = (RecyclerView) list.getChildAt(i + 1);
                }
            }
        }
        // The slider has no header; the channel carousel and the two catalogue lists have theirs. The
        // favourites block is a type the home screen does not show.
        assertEquals(Arrays.asList("On air now", "Media library", "Mobile catalogue"), titles);

        // Clicking the first channel of the carousel ("City News") plays it live.
        TextView channel = (TextView) channels.getChildAt(0);
        // A channel item is a TextView whose text is the channel's name.
        assertEquals("City News", channel.getText().toString());
        channel.performClick();
        ExoPlayer player = null;
        deadline = System.currentTimeMillis() + 30_000;
        // The player field stays null until the first play, so the loop waits for it for at most
        // 30 s.
        while ((player = activity.mediaPlayer.player) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The channel's play request must be logged; the whole log is the failure message.
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/json/v3/channel/101/play"));
        // The item plays the URI from the play response, which points back at the same server.
        assertEquals(server.baseUrl() + "/media/channel-101.wav",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Any state but STATE_IDLE shows the item was prepared.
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
        // Same pre-launch login as the first test, so the dashboard loads signed in.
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
        // Up to 600 rounds of 50 ms (about 30 s), each draining the looper and laying the list out
        // again, since the banner row may bind after the first load.
        for (int round = 0; round < 600 && banner == null; round++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                // The banner is the first child of a nested RecyclerView row, recognised by its
                // text "Watch together".
                if (child instanceof RecyclerView && ((RecyclerView) child).getChildAt(0) instanceof TextView
                        && ((TextView) ((RecyclerView) child).getChildAt(0)).getText().toString().equals("Watch together")) {
                    banner = (TextView) ((RecyclerView) child).getChildAt(0);
                }
            }
        }
        assertTrue(banner != null);
        banner.performClick();
        ShareInviteFragment sheet = null;
        // The sheet is looked up among the activity's own fragments and taken only once its view
        // exists, so the lookups below have a view to search.
        for (int round = 0; round < 600 && sheet == null; round++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShareInviteFragment && f.getView() != null) sheet = (ShareInviteFragment) f;
            }
        }
        // The sheet's title is shown in the view with id year_text.
        assertEquals("Invite a friend", ((TextView) sheet.requireView().findViewById(R.id.year_text)).getText().toString());
        // boarding_button is the sheet's send button.
        sheet.requireView().findViewById(R.id.boarding_button).performClick();
        Intent chooser = null;
        for (int round = 0; round < 600 && chooser == null; round++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity returns the next recorded start, or null until one happens;
            // the first one seen is taken as the chooser.
            chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT),
                send.getStringExtra(Intent.EXTRA_TEXT).contains(server.baseUrl() + "/invite/"));
    }

    @Test
    public void dashboardShowsRightAfterSignIn() throws Exception {
        // A fresh process: nobody has signed in yet (the session flag is process-wide).
        unnamed.SessionManager.state.setValue(false);
        // No pre-launch login here: the app starts signed out.
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        // Signed out, the stand-in refuses the dashboard: the home stays empty.
        waitFor(() -> server.requests().contains("GET /api/json/v3/dashboard"));
        RecyclerView empty = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.home_list);
        // Either no adapter yet or an empty one counts as empty.
        assertTrue(empty.getAdapter() == null || empty.getAdapter().getItemCount() == 0);

        // Signing in: the top bar's menu, its login view, the sign-in screen; it ends on the menu.
        activity.findViewById(R.id.toolbar_menu).performClick();
        // The menu's view must exist before menu_login can be clicked.
        waitFor(() -> current(host) instanceof MenuFragment && current(host).getView() != null);
        current(host).requireView().findViewById(R.id.menu_login).performClick();
        waitFor(() -> current(host) instanceof AuthorizationFragment
                && current(host).requireView().findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        View signIn = current(host).requireView();
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        // A successful sign-in lands on the menu, not on the home.
        waitFor(() -> current(host) instanceof MenuFragment);

        // Back on the home, the dashboard shows without a pull to refresh.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> current(host) instanceof HomeFragment && current(host).getView() != null);
        RecyclerView list = current(host).requireView().findViewById(R.id.home_list);
        // Rows appear here with no onRefresh call, which shows the sign-in itself reloaded the
        // dashboard.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> titles = new ArrayList<>();
        // Every TextView row is collected as a header here.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView) titles.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        // Only one title is required, so other blocks may change without failing this test.
        assertTrue(titles.toString(), titles.contains("On air now"));
    }

    @Test
    public void subscriptionTileOpensTheSubscriptionScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // No tab is selected: the destination shown at launch already holds home_list.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = current(host).requireView().findViewById(R.id.home_list);
        // Waits up to about 30 s for the dashboard rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // The stand-in's buy_sub_premium_type block: one tile in its carousel.
        TextView tile = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // The tile is matched against the purchase_header string resource; contentEquals
            // compares the String with the view's CharSequence text.
            if (child instanceof RecyclerView && ((RecyclerView) child).getChildAt(0) instanceof TextView
                    && activity.getString(R.string.purchase_header).contentEquals(((TextView) ((RecyclerView) child).getChildAt(0)).getText())) {
                tile = (TextView) ((RecyclerView) child).getChildAt(0);
            }
        }
        assertTrue(tile != null);
        tile.performClick();
        // Read straight after the click with no looper drain, so the click must start
        // BillingActivity synchronously.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * The destination on top of the nav host's child fragment manager.
     */
    private static Fragment current(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Up to 600 rounds of a looper drain and a 50 ms sleep, about 30 s of real waiting. A final
     * drain and the assertion follow, so a timeout fails here rather than at a later line.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
