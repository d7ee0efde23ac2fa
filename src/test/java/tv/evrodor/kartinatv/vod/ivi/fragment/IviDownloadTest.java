/*
 * Runs the download flow of the app end to end inside Robolectric against a local BackendStub
 * server: sign in, search, open the film's details, pick a quality, run the app's
 * ContentDownloadService by hand until media3's download index records a completed download, check
 * the size text on the Downloads screen, then play and remove the kept copy from the details'
 * popup menu. setUp also empties media3's static helper map so that each test's app builds its own
 * download manager. waitFor allows 600 tries here, room for a whole download, and texts and row
 * read the rendered rows.
 */
package tv.evrodor.kartinatv.vod.ivi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.offline.DefaultDownloadIndex;
import androidx.media3.exoplayer.offline.Download;
import androidx.navigation.fragment.NavHostFragment;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.TorrovoApp;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.torrovo.downloads.ContentDownloadService;
import tv.torrovo.downloads.DownloadsFragment;
import unnamed.AppComponent;
import unnamed.AuthValue;
import unnamed.LoginCall;
import unnamed.LoginManager;
import unnamed.SearchLogoModel_;
import unnamed.SettingsDialogFragment;
import unnamed.TextModel_;

/**
 * From the app's start: the IVI details' download row asks for the quality, the download service
 * downloads the film's stream to completion, and the menu's Downloads screen lists it with its size;
 * the kept film's menu on the details plays the downloaded copy and removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class IviDownloadTest {
    /**
     * Started anew for each test; its request log shows which media requests were made and that
     * playing the kept copy made none.
     */
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Each test starts from DEFAULT_HOST, whatever an earlier test left in this static field.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // media3 keeps one manager helper per download service class for the whole process; each test's app has its own manager.
        java.lang.reflect.Field helpers = androidx.media3.exoplayer.offline.DownloadService.class.getDeclaredField("downloadManagerHelpers");
        // The field is private and static, so it is opened by reflection and read with a null
        // instance; it is cleared before the app can start the service.
        helpers.setAccessible(true);
        ((java.util.Map<?, ?>) helpers.get(null)).clear();
        // Started after the map is cleared; its address reaches the app through the property and
        // preference below.
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 600 tries of 50 ms give about 30 s, so a whole download can complete within one wait.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Collects the text of every TextView under the view, depth first and in child order; the
     * Downloads check looks for one exact string among them.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The position of the row [id] in [rows], or -1. */
    private static int row(DimensionRecyclerView rows, String id) {
        if (!(rows.getAdapter() instanceof EpoxyControllerAdapter)) return -1;
        // Matches on the id only; the row's text is not checked.
        long key = new TextModel_().id(id).id();
        List<EpoxyModel<?>> models = ((EpoxyControllerAdapter) rows.getAdapter()).getCopyOfModels();
        for (int i = 0; i < models.size(); i++) if (models.get(i).id() == key) return i;
        return -1;
    }

    @Test
    public void filmDownloadedFromItsDetailsShowsInDownloadsWithItsSize() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The emulated device is online on Wi-Fi (the download manager's network requirement).
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);

        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        // Blocks until the sign-in for account 100100 has finished, so the activity starts signed
        // in.
        BuildersKt.runBlocking(manager.getSettings().io, (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.search);
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        Fragment search = host.getChildFragmentManager().getPrimaryNavigationFragment();
        DimensionRecyclerView list = search.requireView().findViewById(R.id.progress_list);
        SearchView searchView = search.requireView().findViewById(R.id.search);
        ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setText("valley");
        // Same path as the details test's openDetails, written out here: the poster is found by
        // its Epoxy id, then the list is laid out so its holder exists.
        long poster = new SearchLogoModel_().withId("mediateka_search_carousel_item_1001").id();
        int[] position = {-1};
        waitFor(() -> {
            EpoxyController controller = (EpoxyController) list.getEpoxyController();
            List<EpoxyModel<?>> models = controller == null ? List.of() : controller.getAdapter().getCopyOfModels();
            for (int i = 0; i < models.size(); i++) if (models.get(i).id() == poster) position[0] = i;
            return position[0] >= 0;
        });
        list.measure(0, 0);
        // Without measure and layout Robolectric binds no holders and the lookup below returns
        // null.
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(position[0]).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Fragment details = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(details), details instanceof IviDetailsFragment);

        // The film "Blue Valley" (1001): its download row asks for the quality; the picker's button starts the download.
        DimensionRecyclerView rows = details.requireView().findViewById(R.id.home_list);
        waitFor(() -> row(rows, "ivi_details_download_1001") >= 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        rows.findViewHolderForAdapterPosition(row(rows, "ivi_details_download_1001")).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The quality picker is a dialog on the activity's fragment manager, not a nav
        // destination, so it is found by its tag.
        SettingsDialogFragment picker = (SettingsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DownloadQualityPicker");
        // getView is checked so that the dialog has been shown, not just added.
        assertTrue(picker != null && picker.getView() != null);
        picker.requireView().findViewById(2131362586).performClick();

        // The stream's address comes from the IVI host; the app's download service is started with the request.
        Intent[] started = {null};
        // Robolectric records started services without running them; the queue is drained until
        // the download service's intent appears, and intents for other services are dropped.
        waitFor(() -> {
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next != null && ContentDownloadService.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            return started[0] != null;
        });
        // The film's stream address was asked of the host by a POST under /light/ carrying id
        // 1001.
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.startsWith("POST /light/") && r.contains("\"id\":\"1001\"")));
        org.robolectric.android.controller.ServiceController<ContentDownloadService> downloads =
                Robolectric.buildService(ContentDownloadService.class, started[0]).create().startCommand(0, 1);
        // Opens media3's download index on the app's database, read apart from the service's own
        // manager.
        DefaultDownloadIndex index = new DefaultDownloadIndex(new StandaloneDatabaseProvider(app));
        Download[] done = {null};
        waitFor(() -> {
            try {
                // The id under which the download is kept; the player's media id must later equal
                // it.
                done[0] = index.getDownload("iviru###1001###1001");
            } catch (java.io.IOException e) {
                // The lambda cannot throw a checked exception, so the IOException is wrapped.
                throw new IllegalStateException(e);
            }
            // A completed state alone is not enough: at least one byte must have been written.
            return done[0] != null && done[0].state == Download.STATE_COMPLETED && done[0].getBytesDownloaded() > 0;
        });

        // The menu's Downloads screen lists the film with its size.
        activity.findViewById(R.id.toolbar_menu).performClick();
        // Waits for both the menu destination and its view, since the click below needs the view.
        waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.menuFragment
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.menu_downloads).performClick();
        // Uses the bytes written when contentLength is not positive, as with media3's unset length
        // of -1.
        String size = Formatter.formatShortFileSize(app, done[0].contentLength > 0 ? done[0].contentLength : done[0].getBytesDownloaded());
        waitFor(() -> {
            Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            return shown instanceof DownloadsFragment && shown.getView() != null
                    && texts(shown.requireView().findViewById(R.id.home_list)).contains("Blue Valley · " + size);
        });

        // Back on the details, the kept film's download row opens its menu: "play" plays the downloaded copy
        // (read from the download cache, no new request for the media) on the app's player.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Two back presses: one leaves Downloads, the other the menu, landing on the details
        // again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof IviDetailsFragment
                && row(host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.home_list), "ivi_details_download_1001") >= 0);
        // The details fragment is looked up afresh, since returning may have rebuilt its view.
        DimensionRecyclerView keptRows = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.home_list);
        keptRows.measure(0, 0);
        keptRows.layout(0, 0, 480, 1600);
        // Counts the media requests so far; the same count after playback shows the kept copy was
        // played without fetching the media again.
        long mediaRequests = server.requests().stream().filter(r -> r.startsWith("GET /media/")).count();
        assertTrue(mediaRequests > 0);
        keptRows.findViewHolderForAdapterPosition(row(keptRows, "ivi_details_download_1001")).itemView.performClick();
        // Robolectric's shadow keeps the latest popup shown; performIdentifierAction runs the item
        // as a user's choice would.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.download_menu_play, 0);
        waitFor(() -> activity.mediaPlayer.player != null && activity.mediaPlayer.player.getCurrentMediaItem() != null);
        ExoPlayer player = activity.mediaPlayer.player;
        // The media id equals the download id, tying playback to the kept download.
        assertEquals("iviru###1001###1001", player.getCurrentMediaItem().mediaId);
        // The 3 s stream plays through within a few steps of the emulated clock and the player's thread may take
        // several at once: READY is noted as it comes rather than looked for between two steps.
        boolean[] ready = {player.getPlaybackState() == Player.STATE_READY};
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                ready[0] |= state == Player.STATE_READY;
            }
        });
        // 1500 steps of 20 ms sleep give about 30 s; the loop stops early on READY or a player
        // error.
        for (int i = 0; i < 1500 && !ready[0] && player.getPlayerError() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(String.valueOf(player.getPlayerError()), ready[0]);
        // An unchanged count proves the playback made no new media request.
        assertEquals(mediaRequests, server.requests().stream().filter(r -> r.startsWith("GET /media/")).count());

        // "remove" has the download service remove the kept film.
        keptRows.findViewHolderForAdapterPosition(row(keptRows, "ivi_details_download_1001")).itemView.performClick();
        // The same row's click shows a new popup, from which the remove item is chosen.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.download_menu_remove, 0);
        Intent[] remove = {null};
        waitFor(() -> {
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // Matched by media3's REMOVE_DOWNLOAD action; the target class is checked after the
            // loop.
            if (next != null && "androidx.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD".equals(next.getAction())) remove[0] = next;
            return remove[0] != null;
        });
        assertEquals(ContentDownloadService.class.getName(), remove[0].getComponent().getClassName());
        // The recorded intent is handed to the same service controller, with start id 2.
        downloads.withIntent(remove[0]).startCommand(0, 2);
        waitFor(() -> {
            try {
                // Done once the index no longer holds the id.
                return index.getDownload("iviru###1001###1001") == null;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
