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
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.TorrovoApp;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.AuthValue;
import unnamed.BillingViewModel;
import unnamed.LoginCall;
import unnamed.LoginManager;

/**
 * From the app's start, logged in: the home tab opens the subscription screen. The server says
 * Google billing is available, Play's billing service is not reachable here, so no plans are
 * listed, the screen stays on its plan page with the footer hidden, and nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingScreenTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("hosts", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        System.clearProperty("api.local.base");
        server.stop();
    }

    @Test
    public void subscriptionScreenOpensWithoutGrantingAnything() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.home);
        ShadowLooper.idleMainLooper();
        Fragment home = main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();

        // The buy-subscription tile of the home screen opens the billing screen this way.
        AppUtils.openSubscription(home);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), started.getComponent().getClassName());
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, started).setup().get();

        BillingViewModel model = billing.getViewModel();
        long deadline = System.currentTimeMillis() + 10_000;
        while (model.enabledState.getValue() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/json/v3/billing/health")));
        assertEquals(Boolean.TRUE, model.enabledState.getValue());

        // Play is unreachable: not connected, no plans shown, the footer stays hidden.
        assertFalse(model.connectedState.getValue());
        assertTrue(billing.binding.flipper.getCurrentView().getId() != R.id.billing_content);
        assertEquals(0, billing.binding.modes.getChildCount());
        assertEquals(View.GONE, billing.binding.plansContainer.getVisibility());
        assertEquals(View.GONE, billing.binding.footer.getVisibility());

        // Nothing is bought: no purchase goes to the server and no account comes back.
        for (String request : server.requests()) {
            assertFalse(request, request.contains("/store-kit/"));
        }
        assertNull(model.channelState.getValue());
        assertNull(model.mediaState.getValue());
        assertNull(model.subscriptionState.getValue());
    }
}
