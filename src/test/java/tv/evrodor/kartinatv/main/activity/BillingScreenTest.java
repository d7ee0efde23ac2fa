/*
 * Tests the subscription screen and the Play purchase path under Robolectric against a BackendStub
 * and PlayBillingStandIn. openSubscriptionScreen signs in through LoginManager, launches
 * MainActivity, opens BillingActivity via AppUtils.openSubscription and waits for its
 * BillingViewModel to report a connection; both tests start from there. The first test checks that
 * nothing is listed or bought. The second injects a purchase, follows it to the server and the
 * restart, then relaunches MainActivity and waits for the work tagged with PurchaseAckWorker to
 * finish. WorkManager's static instances are cleared in setUp and the Play static state in
 * tearDown, since both outlive a single test in the JVM.
 */
package tv.evrodor.kartinatv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.android.billingclient.api.PlayBillingStandIn;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.TorrovoApp;
import tv.evrodor.kartinatv.billing.google.PurchaseAckWorker;
import unnamed.AppComponent;
import unnamed.AppSessionHelper;
import unnamed.AppUtils;
import unnamed.AuthValue;
import unnamed.BillingViewModel;
import unnamed.LoginCall;
import unnamed.LoginManager;
import unnamed.SubscriptionInfo;

/**
 * From the app's start, logged in: the home tab opens the subscription screen. The server says
 * Google billing is available and Play's stand-in connects, but the code does not show the Play
 * product id nor the plan list, so no plans are listed, the footer stays hidden and nothing is
 * bought. A purchase the user makes in Play (set by the test on Play's stand-in, its token
 * registered with the server) goes to store-kit, the server's credentials are stored and the app
 * restarts; the next sign-in's worker acknowledges the purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingScreenTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // The static base URL is reset so each test starts from the default host.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // Port 0 picks a free port; baseUrl() gives the one bound.
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
        // A fresh process: WorkManager is not yet started (earlier tests in this JVM may have).
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            // Nulling both private static fields by reflection drops any instance held from
            // before; the names must match WorkManagerImpl's own fields.
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @After
    public void tearDown() {
        // Play's stand-in keeps its purchases and clients in static state; no other test may see them.
        PlayBillingStandIn.reset();
        // Stopped after the reset, so nothing from this test lingers for the next one.
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of a looper drain and a 50 ms sleep, about 10 s, then a final drain and
        // the assertion.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /** Logs in as 100100, starts the app and opens the subscription screen as the home tab does. */
    private BillingActivity openSubscriptionScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        // Blocks on the io dispatcher until the suspending login has finished, so MainActivity
        // starts signed in.
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.home);
        // Drains the looper so the home destination is in place before it is read.
        ShadowLooper.idleMainLooper();
        Fragment home = main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();

        // The buy-subscription tile of the home screen opens the billing screen this way.
        AppUtils.openSubscription(home);
        // The shadow only records the start, so the test builds BillingActivity itself from the
        // recorded intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), started.getComponent().getClassName());
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, started).setup().get();
        BillingViewModel model = billing.getViewModel();
        // Boolean.TRUE.equals treats both null and false as not yet connected.
        waitFor(() -> Boolean.TRUE.equals(model.connectedState.getValue()));
        // Ten more rounds of 20 ms let work posted after the connection settle before the tests
        // inspect the screen.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return billing;
    }

    @Test
    public void subscriptionScreenOpensWithoutGrantingAnything() throws Exception {
        BillingActivity billing = openSubscriptionScreen();
        BillingViewModel model = billing.getViewModel();
        // The server was asked whether billing is available.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/json/v3/billing/health")));
        assertEquals(Boolean.TRUE, model.enabledState.getValue());

        // Play is connected, but the app's product is not known: no plans shown, the footer stays hidden.
        assertTrue(billing.binding.flipper.getCurrentView().getId() != R.id.billing_content);
        // No plan mode views were added.
        assertEquals(0, billing.binding.modes.getChildCount());
        assertEquals(View.GONE, billing.binding.plansContainer.getVisibility());
        assertEquals(View.GONE, billing.binding.footer.getVisibility());

        // Nothing is bought: no purchase goes to the server and no account comes back.
        for (String request : server.requests()) {
            // No request may touch a store-kit path at all.
            assertFalse(request, request.contains("/store-kit/"));
        }
        // All three result states stay null when nothing is bought.
        assertNull(model.channelState.getValue());
        assertNull(model.mediaState.getValue());
        assertNull(model.subscriptionState.getValue());
    }

    @Test
    public void purchaseInPlayIsVerifiedByTheServerAndAcknowledged() throws Exception {
        BillingActivity billing = openSubscriptionScreen();
        BillingViewModel model = billing.getViewModel();
        // The same token is given to the server and to PlayBillingStandIn, so the purchase Play
        // reports is one the server knows.
        server.registerPlayPurchase("play-token-1");
        PlayBillingStandIn.setPurchase("test.subscription", "GPA.0000-0001", "play-token-1");

        // The purchase goes to store-kit; the server's credentials are stored and the app restarts.
        waitFor(() -> model.channelState.getValue() != null);
        // The credentials request must carry the Play token.
        assertTrue(server.requests().stream().anyMatch(r ->
                r.startsWith("POST /store-kit/google/credentials") && r.contains("play-token-1")));
        SubscriptionInfo account = model.channelState.getValue();
        assertEquals("100100", account.login);
        // The billing screen finishes and, as getNextStartedActivity shows, starts MainActivity
        // again.
        waitFor(billing::isFinishing);
        Intent restart = shadowOf(billing).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The login and password are read from the session preferences; the empty default makes a
        // missing key fail.
        assertEquals("100100", AppSessionHelper.preferences().getString("login", ""));
        assertEquals("secret", AppSessionHelper.preferences().getString("pass", ""));
        // Not acknowledged yet; that only happens after the next sign-in.
        assertFalse(PlayBillingStandIn.isAcknowledged("play-token-1"));

        // The restarted app's sign-in queues the worker, which acknowledges the purchase with Play.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        NavController nav = ((NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController();
        // With the stored account, this screen signs in without any typing.
        nav.navigate(R.id.open_external_auth);
        // With the stored account the sign-in screen signs in at once and goes on to the menu.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment);
        Context app = RuntimeEnvironment.getApplication();
        waitFor(() -> {
            try {
                // Work is looked up by the worker's class name as its tag; exactly one entry means
                // it was queued once.
                List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(PurchaseAckWorker.class.getName()).get();
                // isFinished also holds for failed or cancelled work, so the acknowledgement check
                // after the wait is what proves success.
                return work.size() == 1 && work.get(0).getState().isFinished();
            } catch (Exception e) {
                // get() throws checked exceptions that a BooleanSupplier cannot, so they are
                // rethrown unchecked and fail the test.
                throw new IllegalStateException(e);
            }
        });
        // Acknowledged by the worker.
        assertTrue(PlayBillingStandIn.isAcknowledged("play-token-1"));
    }
}
