/*
 * Starts the app's MainActivity under Robolectric with its backend pointed at BackendStub. It then
 * takes the ContentApiClient from the app's dependency component and sends a view start event
 * through it. The test passes when the call reports LoadStatus.SUCCESS and the server has logged a
 * POST to the view path whose body carries the given view and content ids.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.BackendStub;
import tv.evrodor.kartinatv.TorrovoApp;
import tv.evrodor.kartinatv.main.activity.MainActivity;

/** The view event of the statistics service reaches its fixed URL, pointed at the stand-in, with the content id. */
@RunWith(RobolectricTestRunner.class)
public class ViewEventTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        ApiUrls.baseUrl = ApiUrls.DEFAULT_HOST;
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // "host" is the key HostResolver writes after a successful check; commit writes
        // synchronously, so the value is in place before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void viewEventReachesTheStatisticsServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through create, start and resume, so the app's startup code has
        // run before the client is fetched.
        Robolectric.buildActivity(MainActivity.class, launch).setup();

        // The app's own TV API client, as its graph builds it, sends the view start event.
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        // Takes the client from the app's own component instead of building one, so it carries the
        // app's configuration.
        ContentApiClient client = (ContentApiClient) component.contentClient.get();
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> client.sendViewEvent("view-7", "content-42", "100100", 0L, true, cont));

        assertTrue(String.valueOf(result), ((ApiResult<?>) result).status == LoadStatus.SUCCESS);
        List<String> received = server.requests();
        assertTrue(received.toString(), received.stream().anyMatch(r -> r.startsWith("POST /app/APP_KEY/ACCOUNT_ID/view")
                && r.contains("\"content_id\":\"content-42\"") && r.contains("\"view_id\":\"view-7\"")));
    }
}
