/*
 * Runs the app under Robolectric against a local backend stub and checks that an add-download
 * intent sent to ContentDownloadService ends as a completed download in media3's download index.
 * setUp clears a process-wide static map, starts the stub, and points both the api.local.base
 * system property and the stored host preference at it; tearDown stops the stub. The test fakes a
 * validated Wi-Fi network and launches MainActivity. It then starts the service with a request
 * whose data is a JSON-encoded PurchaseDto and polls the index through waitFor until the download
 * is complete.
 */
package tv.torrovo.downloads;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.exoplayer.offline.DefaultDownloadIndex;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadService;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import kotlinx.serialization.json.Json;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;
import stubs.BackendStub;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import unnamed.PurchaseDto;

/** From the start: the download service, given an add-download request, downloads a stand-in media file to completion. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Resetting the static base URL keeps a value assigned by an earlier test in the same
        // process from leaking into this one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // media3 keeps one manager helper per download service class for the whole process; each test's app has its own manager.
        java.lang.reflect.Field helpers = androidx.media3.exoplayer.offline.DownloadService.class.getDeclaredField("downloadManagerHelpers");
        // getDeclaredField plus setAccessible lets get(null) read the static map whatever its
        // access modifier; clearing it makes the service build a helper for this test's manager
        // instead of reusing a stale one.
        helpers.setAccessible(true);
        ((java.util.Map<?, ?>) helpers.get(null)).clear();
        server = BackendStub.start(0);
        // Code that reads api.local.base is routed to the stub, whose address is only known once
        // start has returned.
        System.setProperty("api.local.base", server.baseUrl());
        // commit writes synchronously, so the host preference is on disk before MainActivity
        // starts and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        // Stopping the stub after each test frees it so the next test's setUp can start a fresh
        // one.
        server.stop();
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 seconds), idling the main looper each round so
     * posted callbacks can run. A final idle and assert make a condition that never turns true
     * fail the test instead of passing silently.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void addedDownloadCompletes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The emulated device is online on Wi-Fi (the download manager's network requirement).
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // INTERNET, VALIDATED and the Wi-Fi transport together make the active network meet a
        // Wi-Fi-only requirement, so the manager does not hold the download waiting for a network.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity is launched through the package's own launch intent, so the app's normal
        // startup runs before the service is started.
        Robolectric.buildActivity(MainActivity.class, launch).setup();

        String link = server.baseUrl() + "/media/film-a.wav";
        // The offer is carried inside the request data so the service side can decode it back from
        // the stored download.
        PurchaseDto offer = new PurchaseDto("100100", link, "a", "a", "iviru", null, null, "Film One", null,
                false, null, null, null, null, 0, null, null, null, 1000L, System.currentTimeMillis());
        byte[] data = Json.Default.encodeToString(PurchaseDto.Companion.serializer(), offer).getBytes(StandardCharsets.UTF_8);
        // The download id "a" is the key the index is later queried with.
        DownloadRequest request = new DownloadRequest.Builder("a", Uri.parse(link)).setData(data).build();
        Intent add = DownloadService.buildAddDownloadIntent(app, ContentDownloadService.class, request, false);
        // The service is created and sent the add intent directly, with flags 0 and start id 1,
        // because Robolectric does not run started services on its own.
        Robolectric.buildService(ContentDownloadService.class, add).create().startCommand(0, 1);

        // A separate index over the same app database reads what the service's download manager
        // has written.
        DefaultDownloadIndex index = new DefaultDownloadIndex(new StandaloneDatabaseProvider(app));
        waitFor(() -> {
            try {
                Download download = index.getDownload("a");
                // Requiring bytes above zero as well as STATE_COMPLETED means a download that
                // completes empty still fails the test.
                return download != null && download.state == Download.STATE_COMPLETED && download.getBytesDownloaded() > 0;
            } catch (java.io.IOException e) {
                // BooleanSupplier cannot throw checked exceptions, so the IOException is wrapped
                // to surface as a test error.
                throw new IllegalStateException(e);
            }
        });
    }
}
