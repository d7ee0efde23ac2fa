/*
 * Runs the whole app under Robolectric against a local BackendStub server and checks the radio
 * tab. setUp starts a server per test and points the app at it through both the "api.local.base"
 * system property and the stored "host" preference. The test then logs in through the app's own
 * LoginManager, launches MainActivity, and switches the bottom navigation to the radio tab. It
 * polls until the station list is filled and checks the server's request log for the order of
 * requests. Clicking a row must leave that station's id in the fragment's RadioViewModel.
 */
package tv.evrodor.kartinatv.radio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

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
import unnamed.RadioViewModel;

/** From the app's start: the radio tab lists the stand-in's stations; a click opens that station. */
@RunWith(RobolectricTestRunner.class)
public class RadioTabTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // A new server is started for every test and stopped in tearDown, so one test's request
        // log never carries into another's.
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // commit() writes the preference synchronously, so the host is on disk before the activity
        // is built; apply() would only schedule the write.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void radioTabListsStationsAndOpensOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Log in as the app does: LoginCall through the component's LoginManager, whose ApiClient shares
        // the app's cookie store, so later requests carry the MW_SSID session cookie.
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        // The cast assumes the component's pipeline provider yields a LoginManager; any other type
        // fails here with a ClassCastException before anything is launched.
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        // On the IO dispatcher, as AuthStateHandler runs it (the account goes to Room).
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, resume and visible, so the bottom
        // navigation view exists when its item is selected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.radio);
        // Selecting the item only queues the fragment transaction; idling the main looper runs it
        // so the radio fragment can be looked up next.
        ShadowLooper.idleMainLooper();

        // Two levels: the activity's primary navigation fragment is the nav host, and the host's
        // child manager holds the current destination. The cast fails if the tab switch has not
        // completed.
        RadioFragment radio = (RadioFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = radio.requireView().findViewById(R.id.channel_list);
        // The list loads on the IO dispatcher: wait for it, running the main looper.
        long deadline = System.currentTimeMillis() + 10_000;
        // The loop ends when at least two rows are present or after ten seconds. The sleep lets
        // the background load advance, and the idle delivers whatever it posted to the main
        // thread. On timeout, the assertEquals below reports the real count.
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // The list came from the server with the session, after the login.
        List<String> received = server.requests();
        int loginAt = -1;
        // Finds the first login POST and stays at -1 if there is none, which fails the assertion.
        // For example, the log [POST login, GET radio] gives loginAt 0 and indexOf 1, so it
        // passes; a missing radio request gives indexOf -1, which is never above loginAt.
        for (int i = 0; i < received.size() && loginAt < 0; i++) {
            if (received.get(i).startsWith("POST /api/json/v3/login ")) loginAt = i;
        }
        assertTrue(received.toString(), loginAt >= 0 && received.indexOf("GET /api/v4/radio") > loginAt);
        // The list is measured and laid out by hand at 480 by 800 so its rows become child views;
        // getChildAt returns only rows that are attached.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Radio Jazz", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Radio Talk", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());

        // Clicks the second row and idles so the click's result reaches the view model; that row's
        // station is expected to carry id 502.
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        RadioViewModel model = radio.viewModel;
        assertEquals(502, model.channelClicks.getValue().channelId);
    }
}
