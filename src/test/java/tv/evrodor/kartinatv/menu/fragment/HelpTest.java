/*
 * Exercises the help and support paths from the app's launch against one local stub shared by the
 * class. The help menu test walks from the top bar's menu to the help menu, opens the help page
 * and comes back, then checks the intents fired for the privacy link and for mail. The call test
 * compares the call list with the string arrays and dials one card. The support tests build
 * SupportActivity directly with a help_type extra and check which fragment fills its container,
 * also after the activity is recreated. Launched activities are read with getNextStartedActivity,
 * which takes the oldest start not yet read, so each read pairs with the tap just before it.
 */
package tv.evrodor.kartinatv.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.BackendStub;
import subscription.SubscriptionFragment;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.boarding.fragment.BoardingFragment;
import tv.evrodor.kartinatv.main.activity.BillingActivity;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.main.activity.SupportActivity;
import web.WebFragment;

/** Help and support from the app's start: the help menu's pages, mail and call list, and the support screen's help types. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    private static BackendStub server;
    private MainActivity activity;
    private NavHostFragment host;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendStub.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void tearDown() {
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 600 rounds of 50 ms, about 30 s, before the last idle and the check.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void helpMenuOpensItsPagesAndMail() throws Exception {
        NavController nav = host.getNavController();
        // The top bar's menu button opens the menu without a sign-in.
        activity.findViewById(R.id.toolbar_menu).performClick();
        waitFor(() -> current() instanceof MenuFragment && current().getView() != null);
        current().requireView().findViewById(R.id.menu_help).performClick();
        waitFor(() -> current() instanceof HelpMenuFragment && current().getView() != null);

        current().requireView().findViewById(R.id.help_item_help).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.helpFragment && current() instanceof HelpFragment);
        current().requireView().findViewById(R.id.back_button).performClick();
        // The back button returns to the help menu, so the next rows can be tapped from it.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.helpMenuFragment && current().getView() != null);

        current().requireView().findViewById(R.id.help_item_privacy).performClick();
        // The privacy row hands its URL to an outside viewer, so the test reads the intent instead
        // of a new screen.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.privacy_policy_url)), page.getData());

        current().requireView().findViewById(R.id.help_item_mail).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        // The chooser wraps the actual message as its EXTRA_INTENT.
        Intent message = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        // The message body carries the device's Android release.
        assertTrue(message.getStringExtra(Intent.EXTRA_TEXT).contains(android.os.Build.VERSION.RELEASE));
    }

    @Test
    public void callRowListsTheCallCentersAndACardDialsItsNumber() throws Exception {
        activity.findViewById(R.id.toolbar_menu).performClick();
        waitFor(() -> current() instanceof MenuFragment && current().getView() != null);
        current().requireView().findViewById(R.id.menu_help).performClick();
        waitFor(() -> current() instanceof HelpMenuFragment && current().getView() != null);
        current().requireView().findViewById(R.id.help_item_call).performClick();
        String[] titles = activity.getResources().getStringArray(R.array.call_center_titles);
        String[] phones = activity.getResources().getStringArray(R.array.call_center_phones);
        // Rows are bound only after layout, so each round measures the list and lays it out in a
        // 480x1600 box before counting its cards.
        waitFor(() -> {
            if (!(current() instanceof CallFragment) || current().getView() == null) return false;
            ViewGroup list = current().requireView().findViewById(R.id.home_list);
            list.measure(0, 0);
            list.layout(0, 0, 480, 1600);
            return list.getChildCount() == titles.length;
        });
        ViewGroup list = current().requireView().findViewById(R.id.home_list);
        // Cards follow the order of the two arrays, with the title above the number.
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.title_text)).getText().toString());
            assertEquals(phones[i], ((TextView) list.getChildAt(i).findViewById(R.id.description_text)).getText().toString());
        }
        // Card 1 is paired with phones[1], which the dial URI must carry after "tel:".
        list.getChildAt(1).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:" + phones[1]), dial.getData());
    }

    /**
     * Builds a SupportActivity with the given help type and URL, runs pending work and returns the
     * fragment placed in its main container.
     */
    private Fragment support(String type, String url) {
        Intent intent = new Intent(activity, SupportActivity.class).putExtra("help_type", type).putExtra("url", url);
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return support.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view_main);
    }

    @Test
    public void supportScreenOpensEachHelpType() throws Exception {
        String page = server.baseUrl() + "/check.html";
        Fragment web = support("help_type_web", page);
        assertEquals(WebFragment.class, web.getClass());
        // The web fragment's root view is a WebView, which is given the URL from the extra.
        assertEquals(page, shadowOf((WebView) web.requireView()).getLastLoadedUrl());

        // A null URL is passed for the types that load no page.
        assertEquals(BoardingFragment.class, support("help_type_boarding", null).getClass());

        assertEquals(SubscriptionFragment.class, support("help_type_subscribe", null).getClass());
        // The subscribe type also launches BillingActivity.
        Intent billing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), billing.getComponent().getClassName());
    }

    @Test
    public void supportWebPageShowsAgainAfterRotation() {
        String page = server.baseUrl() + "/check.html";
        Intent intent = new Intent(activity, SupportActivity.class).putExtra("help_type", "help_type_web").putExtra("url", page);
        ActivityController<SupportActivity> support = Robolectric.buildActivity(SupportActivity.class, intent).setup();
        // recreate() destroys and rebuilds the activity as a configuration change would; the
        // rebuilt fragment must load the same page again.
        support.recreate();
        ShadowLooper.idleMainLooper();
        Fragment web = support.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container_view_main);
        assertEquals(page, shadowOf((WebView) web.requireView()).getLastLoadedUrl());
    }
}
