/*
 * Seeds the media3 download index with two completed downloads, one 31 days old and one a day old.
 * Each carries a JSON-encoded PurchaseDto as its request data. The test then signs in through the
 * UI against a new local server, polls until the old entry is gone, and checks that the newer one
 * remains. WorkManager's static instances are cleared first so the work triggered by the sign-in
 * runs under this test's Application.
 */
package tv.evrodor.kartinatv.billing.google;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.exoplayer.offline.DefaultDownloadIndex;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.impl.WorkManagerImpl;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.reflect.Field;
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
import org.robolectric.shadows.ShadowLooper;
import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import unnamed.PurchaseDto;

/** After a sign-in the acknowledgement worker, built by the app's worker factory, drops a download older than 30 days. */
@RunWith(RobolectricTestRunner.class)
public class DownloadExpiryTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // A new server is started for each test and stopped in tearDown.
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
        // WorkManagerImpl holds process-wide static instances. Nulling both means no instance
        // bound to an earlier test's Application is reused.
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Builds a completed download whose start and update times are both the given timestamp and
     * whose content length is 10. Its request data is the UTF-8 JSON of a PurchaseDto keyed by the
     * id.
     */
    private static Download record(String id, long timestamp) {
        PurchaseDto offer = new PurchaseDto("100100", server(id), id, id, "iviru", null, null, "Film " + id, null,
                false, null, null, null, null, 0, null, null, null, 1000L, timestamp);
        byte[] data = Json.Default.encodeToString(PurchaseDto.Companion.serializer(), offer).getBytes(StandardCharsets.UTF_8);
        DownloadRequest request = new DownloadRequest.Builder(id, Uri.parse(server(id))).setData(data).build();
        return new Download(request, Download.STATE_COMPLETED, timestamp, timestamp, 10, Download.STOP_REASON_NONE,
                Download.FAILURE_REASON_NONE);
    }

    /**
     * Builds a distinct media URI for each id, ending in old.wav or new.wav. None of these URIs
     * points at the local server.
     */
    private static String server(String id) {
        return "http://localhost/media/" + id + ".wav";
    }

    @Test
    public void signInRemovesAnExpiredDownload() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Written before the activity is built, so both entries already exist when the sign-in
        // starts its work.
        DefaultDownloadIndex index = new DefaultDownloadIndex(new StandaloneDatabaseProvider(app));
        long now = System.currentTimeMillis();
        // 86_400_000 ms is one day. 31 days lies past the 30-day limit, and one day lies within
        // it.
        index.putDownload(record("old", now - 31L * 86_400_000L));
        index.putDownload(record("new", now - 86_400_000L));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        NavController nav = host.getNavController();
        // Goes straight to the sign-in destination without passing through the menu.
        nav.navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        Fragment signIn = host.getChildFragmentManager().getPrimaryNavigationFragment();
        View screen = signIn.requireView();
        // The fields are filled only once the credential group shows, so the typed text reaches
        // visible inputs.
        waitFor(() -> screen.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        EditText login = ((TextInputLayout) screen.findViewById(R.id.login_input)).getEditText();
        EditText pass = ((TextInputLayout) screen.findViewById(R.id.password_input)).getEditText();
        login.setText("100100");
        pass.setText("secret");
        screen.findViewById(R.id.submit_button).performClick();

        // getDownload throws a checked IOException, which a BooleanSupplier cannot, so it is
        // rethrown unchecked. A null result means the entry was removed.
        waitFor(() -> {
            try {
                return index.getDownload("old") == null;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        // The day-old entry must survive, which shows the removal goes by age and does not clear
        // everything.
        assertNotNull(index.getDownload("new"));
    }
}
