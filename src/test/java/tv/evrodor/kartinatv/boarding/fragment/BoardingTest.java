/*
 * Each test launches MainActivity signed out and opens the sign-in screen through the menu. That
 * start also launches SupportActivity with help_type_boarding; Robolectric only records this
 * start, so the test builds SupportActivity from the recorded intent. The boarding carousel is
 * driven with synthetic touch swipes and read back through its layout manager. The first test
 * checks the pages and that boarding is not offered a second time. The second test sets an install
 * referrer before launch and follows its invite code from the finishing SupportActivity's intent
 * into MainActivity through newIntent, where a ShareInviteFragment appears.
 */
package tv.evrodor.kartinatv.boarding.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.epoxy.Carousel;
import com.android.installreferrer.api.InstallReferrerStandIn;

import java.util.function.BooleanSupplier;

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
import tv.evrodor.kartinatv.account.fragment.AuthorizationFragment;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.main.activity.SupportActivity;
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment;
import unnamed.AppComponent;
import unnamed.AuthValue;
import unnamed.LoginCall;
import unnamed.LoginManager;
import tv.evrodor.kartinatv.menu.fragment.MenuFragment;

/**
 * A first start: the sign-in screen (from the menu's login view) shows the boarding pages first; they swipe one
 * by one, and back finishes them, back to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardingTest {
    /**
     * A new local server for each test, started in setUp and stopped in tearDown.
     */
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // The base URL reset, the property and the stored host all point the app at this test's
        // server before launch.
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
    public void pagesSwipeAndBackFinishes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();

        // A first start, signed out: the top bar's menu, its login view, and the sign-in screen opens
        // with the boarding pages over it.
        main.findViewById(R.id.toolbar_menu).performClick();
        // MenuFragment becomes primary before it has a view, so the wait checks for both.
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MenuFragment
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.menu_login).performClick();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("help_type_boarding", started.getStringExtra("help_type"));
        // Boarding runs as a separate activity, and the sign-in fragment is already in place under
        // it in the main activity.
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AuthorizationFragment);

        // visible() attaches the window so that the views get laid out with real sizes, which the
        // swipe coordinates depend on.
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, started).setup().visible().get();
        ShadowLooper.idleMainLooper();
        BoardingFragment boarding = (BoardingFragment) support.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_view_main);
        DimensionRecyclerView list = boarding.requireView().findViewById(R.id.progress_list);
        // Waits until the page list's first child is a Carousel holding pages, because the list
        // fills only after the fragment's view exists.
        Carousel pages = awaitCarousel(list);

        assertEquals(support.getString(R.string.boarding_page1_title), shownTitle(pages));
        // Each swipe moves exactly one page, so the titles go 1, 2, 3.
        swipeLeft(pages);
        assertEquals(support.getString(R.string.boarding_page2_title), shownTitle(pages));
        swipeLeft(pages);
        assertEquals(support.getString(R.string.boarding_page3_title), shownTitle(pages));

        // Back ends the boarding: with no invite code stored, the support screen just finishes and the
        // app's sign-in screen is there again.
        assertFalse(support.isFinishing());
        support.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(support.isFinishing());
        // Only the support activity ends; the main activity stays under it.
        assertFalse(main.isFinishing());
        // The boarding shows once: the next sign-in screen opens without it.
        main.getOnBackPressedDispatcher().onBackPressed();
        // Back on the sign-in fragment returns to the menu, where the login view opens the sign-in
        // screen a second time.
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MenuFragment
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.menu_login).performClick();
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AuthorizationFragment);
        View signIn = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        // The first boarding intent was already taken earlier, so null here means the second
        // opening started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Up to 600 rounds of a looper run plus a 50 ms sleep, about thirty seconds, then one last run
     * before the assertion.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * An install referrer "invite/{code}" set in the store's stand-in at a first start: the code waits for the
     * boarding pages (the first commit's hand-off, BoardingFragment.handleInviteReferrer); back on their last
     * page, the main screen shows the invite dialog with it.
     */
    @Test
    public void referrerCodeOpensTheInviteDialog() throws Exception {
        // Set before the launch so that it is in place at the first start. The finally block
        // resets it for later tests.
        InstallReferrerStandIn.setReferrer("invite/REF123");
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The controller is kept so that the main activity can later be handed a new intent.
            ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class, launch).setup();
            MainActivity main = started.get();
            NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
            main.findViewById(R.id.toolbar_menu).performClick();
            waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MenuFragment
                    && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
            // No invite dialog appears before the boarding pages have run, even though the
            // referrer is already set.
            assertNull(inviteDialog(main));
            host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.menu_login).performClick();
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            SupportActivity support = Robolectric.buildActivity(SupportActivity.class, shadowOf(main).getNextStartedActivity())
                    .setup().visible().get();
            ShadowLooper.idleMainLooper();
            BoardingFragment boarding = (BoardingFragment) support.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container_view_main);
            Carousel pages = awaitCarousel(boarding.requireView().findViewById(R.id.progress_list));
            // Two swipes reach the third and last page, where back hands the code on.
            swipeLeft(pages);
            swipeLeft(pages);
            assertEquals(support.getString(R.string.boarding_page3_title), shownTitle(pages));
            support.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(support.isFinishing());
            // The code reaches the main screen (as its invite link), which shows the dialog's accept sheet.
            started.newIntent(shadowOf(support).getNextStartedActivity());
            waitFor(() -> inviteDialog(main) != null);
            assertEquals("REF123", inviteDialog(main).requireArguments().getString("code"));
            // The accept sheet's text view year_text carries the invite heading.
            assertEquals("You are invited", ((TextView) inviteDialog(main).requireView().findViewById(R.id.year_text)).getText().toString());
        } finally {
            InstallReferrerStandIn.reset();
        }
    }

    /**
     * Returns the first ShareInviteFragment that has a view, or null when none is shown. A
     * fragment without its view does not count.
     */
    private static ShareInviteFragment inviteDialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareInviteFragment && f.getView() != null) return (ShareInviteFragment) f;
        }
        return null;
    }

    /** Runs the main looper until the page list shows its carousel (or thirty seconds pass). */
    private static Carousel awaitCarousel(DimensionRecyclerView list) throws InterruptedException {
        // A wall-clock deadline of 30 s. Each turn sleeps before running the looper so that
        // background work can post its items.
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            if (list.getChildCount() > 0 && list.getChildAt(0) instanceof Carousel
                    && ((Carousel) list.getChildAt(0)).getChildCount() > 0) {
                return (Carousel) list.getChildAt(0);
            }
        }
        // Reached only when no carousel with pages appeared in time.
        throw new AssertionError("no boarding carousel shown");
    }

    /** The title of the page that fills the carousel. */
    private static String shownTitle(Carousel pages) {
        LinearLayoutManager layout = (LinearLayoutManager) pages.getLayoutManager();
        // The first completely visible position is the settled page. Mid-scroll no page is fully
        // visible, so the view is null and the next line throws; callers therefore read the title
        // only after swipeLeft has let the page settle.
        View page = layout.findViewByPosition(layout.findFirstCompletelyVisibleItemPosition());
        return ((TextView) page.findViewById(R.id.boarding_card_title)).getText().toString();
    }

    /** Drags a finger from right to left across the carousel, then lets the page settle. */
    private static void swipeLeft(Carousel pages) {
        // For a carousel 1000 px wide, the finger goes from x 900 to x 100 at mid-height in ten
        // moves of 80 px, 30 ms apart, and lifts at 330 ms.
        float y = pages.getHeight() / 2f;
        float from = pages.getWidth() * 0.9f;
        float to = pages.getWidth() * 0.1f;
        long down = SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            float x = from + (to - from) * step / 10f;
            pages.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 30, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(down, down + 330, MotionEvent.ACTION_UP, to, y, 0));
        // Advancing the looper clock two seconds lets the scroll animation finish, and the second
        // idle runs whatever its end posted.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }
}
