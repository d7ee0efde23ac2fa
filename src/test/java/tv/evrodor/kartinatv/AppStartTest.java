/*
 * Robolectric tests that boot the app as its manifest declares and check the resulting wiring.
 * setUp starts a BackendStub and points the api.local.base property and the stored "host"
 * preference at it, and tearDown stops it. One test checks the Application, its single component
 * and its worker factory; the other selects every bottom navigation tab in turn.
 */
package tv.evrodor.kartinatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.BackendStub;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.Bootstrap;

/**
 * Robolectric starts the app from its manifest: the Application and its component graph, then the
 * launcher activity, whose bottom navigation shows each tab's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The one worker class name expected in the worker factory map.
     */
    private static final String WORKER = "tv.evrodor.kartinatv.billing.google.PurchaseAckWorker";

    @Test
    public void applicationStartsFromManifest() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof TorrovoApp);
        TorrovoApp app = (TorrovoApp) application;

        assertSame(app, AppUtils.application);
        assertNotNull(Bootstrap.INSTANCE.getConfig());
        assertTrue(app.initialized);

        AppComponent component = (AppComponent) app.generatedComponent();
        // Two calls must return the same instance, so the app holds exactly one component graph.
        assertSame(component, app.generatedComponent());

        // The worker factory hands PurchaseAckWorker the component's assisted factory; other
        // workers are left to WorkManager's default factory.
        assertNotNull(app.workScheduler);
        assertSame(component.eventBus, app.workScheduler.workerFactories.get(WORKER));
        // An unregistered class name misses the map and returns null before the parameters are
        // touched, so passing null parameters is fine.
        assertNull(app.workScheduler.createWorker(app, "androidx.work.OverwritingInputMerger", null));
    }

    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // commit writes synchronously, so the stub's address is stored before any test reads the
        // preference.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bottomNavigationSwitchesTabs() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        // The menu must hold exactly the five tabs below, which line up with screens by index.
        assertEquals(5, nav.getMenu().size());
        int[] tabs = {R.id.home, R.id.tv, R.id.radio, R.id.vod, R.id.search};
        String[] screens = {"HomeFragment", "TVFragment", "RadioFragment", "VodBoardFragment", "SearchFragment"};
        FragmentManager fragments = activity.getSupportFragmentManager();
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            // Runs the queued fragment transactions so the new tab's host fragment is primary
            // before the asserts.
            ShadowLooper.idleMainLooper();
            NavHostFragment host = (NavHostFragment) fragments.getPrimaryNavigationFragment();
            assertNotNull(host);
            // Each tab's navigation graph id equals its menu item id, which is how the test ties a
            // tab to its host.
            assertEquals(tabs[i], host.getNavController().getGraph().getId());
            Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            assertEquals(screens[i], shown.getClass().getSimpleName());
            assertTrue(shown.isVisible());
        }
    }
}
