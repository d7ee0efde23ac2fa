/*
 * Checks what the Downloads screen lists for the contents of media3's download index. Each test
 * seeds the index with completed downloads whose request data is a JSON-encoded PurchaseDto. It
 * signs in against the backend stub through the external auth screen, opens Downloads from the
 * menu, and reads the visible texts with the recursive texts helper. The first test expects a
 * single film row and the screen title. The second stores one film and two episodes of one series,
 * expects two rows with the episodes folded under one series row, and then opens that row to see
 * the episodes in order.
 */
package tv.torrovo.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.exoplayer.offline.DefaultDownloadIndex;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.textfield.TextInputLayout;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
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

/** From the start: after a sign-in the menu's Downloads row opens the list of what the download index holds. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsScreenTest {
    private BackendStub server;
    /**
     * Assigned once MainActivity is set up; current() reads from it, so it is null until then.
     */
    private NavHostFragment host;

    @Before
    public void setUp() throws Exception {
        // Resetting the static base URL stops a value from an earlier test in the same process
        // from carrying over.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // commit stores the stub's address synchronously so it is in place when MainActivity
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 polls 50 ms apart (about 10 seconds), each idling the main looper so queued UI
        // work runs; the last assert fails the test when the condition is still false.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private Fragment current() {
        // The primary navigation fragment of the host's child manager is the screen navigation
        // currently shows.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Walks the view tree depth-first and collects every TextView's text in layout order. A list
     * whose rows are single TextViews therefore yields one entry per row, which the row counts
     * below depend on.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void menuOpensTheDownloadedFilms() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        PurchaseDto offer = new PurchaseDto("100100", server.baseUrl() + "/media/a.wav", "a", "a", "iviru", null, null,
                "Film One", null, false, null, null, null, null, 0, null, null, null, 1000L, now);
        byte[] data = Json.Default.encodeToString(PurchaseDto.Companion.serializer(), offer).getBytes(StandardCharsets.UTF_8);
        DownloadRequest request = new DownloadRequest.Builder("a", Uri.parse(offer.getLink())).setData(data).build();
        // Without an explicit progress the stored row keeps only its 2048 content bytes, which is
        // enough for the list to show it.
        new DefaultDownloadIndex(new StandaloneDatabaseProvider(app)).putDownload(
                new Download(request, Download.STATE_COMPLETED, now, now, 2048, Download.STOP_REASON_NONE, Download.FAILURE_REASON_NONE));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        NavController nav = host.getNavController();
        // The sign-in steps here are repeated in signInToMenu, which the second test uses.
        nav.navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = current().requireView();
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment);

        View menu = current().requireView();
        // The menu must show the Downloads row before the test clicks it.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.menu_downloads).getVisibility());
        menu.findViewById(R.id.menu_downloads).performClick();
        // The wait ends only when the list shows a row starting with the stored title "Film One",
        // since the list fills after the fragment's view exists.
        waitFor(() -> current() instanceof DownloadsFragment && current().getView() != null
                && texts(current().requireView().findViewById(R.id.home_list)).stream().anyMatch(t -> t.startsWith("Film One")));
        assertTrue(texts(current().requireView()).contains(app.getString(R.string.downloads_title)));
    }

    /**
     * Writes one completed 2048-byte download under the given id, carrying the offer as JSON in
     * the request data; the download's URI is the offer's link.
     */
    private static void store(Context app, String id, PurchaseDto offer, long now) throws Exception {
        byte[] data = Json.Default.encodeToString(PurchaseDto.Companion.serializer(), offer).getBytes(StandardCharsets.UTF_8);
        DownloadRequest request = new DownloadRequest.Builder(id, Uri.parse(offer.getLink())).setData(data).build();
        new DefaultDownloadIndex(new StandaloneDatabaseProvider(app)).putDownload(
                new Download(request, Download.STATE_COMPLETED, now, now, 2048, Download.STOP_REASON_NONE, Download.FAILURE_REASON_NONE));
    }

    /**
     * Launches MainActivity, moves to the external auth screen, waits for its credentials group,
     * submits the login and password, and returns once the menu is the current destination.
     */
    private NavController signInToMenu(Context app) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        NavController nav = host.getNavController();
        nav.navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = current().requireView();
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment);
        return nav;
    }

    @Test
    public void seriesEpisodesGroupUnderTheSeries() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        String base = server.baseUrl() + "/media/";
        // The film and the episodes use different id prefixes and differ in the boolean argument,
        // the episode title and the value passed at the episode position.
        store(app, "iviru###film###" + base + "f.wav", new PurchaseDto("100100", base + "f.wav", "film", "f", "iviru", null, null,
                "Film One", null, false, null, null, null, null, 0, null, null, null, 1000L, now), now);
        for (int episode = 1; episode <= 2; episode++) {
            String link = base + "s" + episode + ".wav";
            store(app, "iviru###show###" + link, new PurchaseDto("100100", link, "show", "s", "iviru", null, null,
                    "Show One", null, true, 1, null, episode == 1 ? "Pilot" : "Second", null, episode, null, null, null, 1000L, now), now + episode);
        }
        signInToMenu(app);
        current().requireView().findViewById(R.id.menu_downloads).performClick();
        waitFor(() -> current() instanceof DownloadsFragment && current().getView() != null
                && texts(current().requireView().findViewById(R.id.home_list)).stream().anyMatch(t -> t.startsWith("Show One")));
        List<String> rows = texts(current().requireView().findViewById(R.id.home_list));
        // Three stored downloads yield two rows: the film, and one row for both episodes of "Show
        // One".
        assertEquals(2, rows.size());
        assertTrue(rows.stream().anyMatch(t -> t.startsWith("Film One")));
        // The series row reads "Show One · 2 episodes", counting the downloads grouped under it.
        assertTrue(rows.stream().anyMatch(t -> t.startsWith("Show One · 2 episodes")));

        ViewGroup list = current().requireView().findViewById(R.id.home_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The cast holds because each list child is itself a TextView, which the row count
            // above also shows.
            if (((TextView) list.getChildAt(i)).getText().toString().startsWith("Show One")) list.getChildAt(i).performClick();
        }
        // Clicking the series row must open DownloadsSeriesFragment, and the wait lasts until both
        // episode rows are listed.
        waitFor(() -> current() instanceof DownloadsSeriesFragment && current().getView() != null
                && texts(current().requireView().findViewById(R.id.home_list)).size() == 2);
        List<String> episodes = texts(current().requireView().findViewById(R.id.home_list));
        // "Pilot" must come before "Second", and the series title appears elsewhere on the screen
        // as its header text.
        assertTrue(episodes.get(0).startsWith("Pilot") && episodes.get(1).startsWith("Second"));
        assertTrue(texts(current().requireView()).contains("Show One"));
    }
}
