/*
 * Tests, under Robolectric against a local BackendStub, the details screen of a catalogue item
 * opened from the search tab. Each test signs in, launches MainActivity, types a query, waits for
 * the result poster with a known Epoxy model id, lays the list out and taps it. The test then
 * polls the details screen's views, its Epoxy models or the stub's recorded requests. Seasons are
 * switched through the picker fragment and back, a failing season page is tried directly on the
 * view model's loader, favourites are read back from the stub over plain HTTP, and an episode
 * plays on the activity's ExoPlayer.
 */
package tv.evrodor.kartinatv.vod.ivi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.TorrovoApp;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason;
import unnamed.ApiResult;
import unnamed.AppComponent;
import unnamed.AuthValue;
import unnamed.IviDetailsViewModel;
import unnamed.LoadStatus;
import unnamed.LoginCall;
import unnamed.LoginManager;
import unnamed.PickerRowModel;
import unnamed.SearchLogoModel_;
import unnamed.TextModel_;

/**
 * From the app's start: an IVI catalogue result of the search tab opens that item's details; a series
 * lists its season's episodes and the season picker switches the season; the header's icon adds the
 * item to the favourites and removes it; an episode's row plays it on the app's player and the
 * statistics host is told of the view.
 */
@RunWith(RobolectricTestRunner.class)
public class IviDetailsTest {
    /**
     * A new stub for each test. Its requests() list is what the assertions search, by
     * method-and-path prefix and by body content.
     */
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // Started first, because the property and the preference below both need its baseUrl().
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // commit() writes synchronously, so the launched app reads this host.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        // Runs after failed tests too, so no stub is left listening.
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, about 10 s, of running only the main-looper tasks already due and then
        // sleeping 50 ms of real time. Unlike the timed waits in other tests, this does not
        // advance the emulated clock.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A last drain delivers whatever arrived during the final sleep. The assertion then makes
        // a timeout fail here.
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void iviResultOpensItsDetailsWithRelatedItems() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        // The LoginManager from the app's dependency graph, so the activity shares the session
        // created by this sign-in.
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        // runBlocking finishes the suspend login on the manager's io context before the activity
        // exists.
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the launcher activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.search);
        // Lets the tab switch finish, so the search screen is the nav host's primary child when it
        // is read below.
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        Fragment search = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Results appear in progress_list; the query goes into the SearchView's inner text field.
        DimensionRecyclerView list = search.requireView().findViewById(R.id.progress_list);
        SearchView searchView = search.requireView().findViewById(R.id.search);
        ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setText("valley");

        // The stand-in's mobile catalogue holds the match "Blue Valley" (1001).
        long poster = new SearchLogoModel_().withId("mediateka_search_carousel_item_1001").id();
        // A one-element array, because the lambda below must write the index it finds.
        int[] position = {-1};
        // The poster's long id comes from a SearchLogoModel_ built with the same string key, so
        // the comparison uses the model's own hashing. A null controller means the screen has not
        // attached one yet, and an empty list keeps the polling going.
        waitFor(() -> {
            EpoxyController controller = (EpoxyController) list.getEpoxyController();
            List<EpoxyModel<?>> models = controller == null ? List.of() : controller.getAdapter().getCopyOfModels();
            for (int i = 0; i < models.size(); i++) if (models.get(i).id() == poster) position[0] = i;
            return position[0] >= 0;
        });
        list.measure(0, 0);
        // Measures and lays out a 480×1600 box so the found position has a view holder to click.
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(position[0]).itemView.performClick();
        ShadowLooper.idleMainLooper();

        // The details screen must be the nav host's primary child; String.valueOf names whatever
        // fragment is there on failure.
        Fragment details = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(details), details instanceof IviDetailsFragment);
        TextView title = details.requireView().findViewById(R.id.year_text);
        // The title arrives only after the details request answers; contentEquals compares the
        // CharSequence directly.
        waitFor(() -> "Blue Valley".contentEquals(title.getText()));
        // The details call for item 1001 must have reached the stub; on failure the message is the
        // full request list.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("GET /mobileapi/video/v7?id=1001")));
        // The catalogue's other item, "Harbour Watch", is listed as related.
        DimensionRecyclerView rows = details.requireView().findViewById(R.id.home_list);
        // Built from the same string key, so the related row's long id matches the id the screen
        // gives it.
        long related = new TextModel_().id("ivi_details_related_2001").id();
        // The adapter is an EpoxyControllerAdapter only once the screen has built its controller;
        // the check needs both the row's id and its text.
        waitFor(() -> rows.getAdapter() instanceof EpoxyControllerAdapter
                && ((EpoxyControllerAdapter) rows.getAdapter()).getCopyOfModels().stream().anyMatch(m -> m.id() == related
                        && "Harbour Watch".equals(((TextModel_) m).text)));
    }

    /** Signs in, starts the app, searches for [query] and opens the mobile catalogue's result [id]. */
    private Fragment openDetails(String query, String id) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.search);
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        Fragment search = host.getChildFragmentManager().getPrimaryNavigationFragment();
        DimensionRecyclerView list = search.requireView().findViewById(R.id.progress_list);
        SearchView searchView = search.requireView().findViewById(R.id.search);
        ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setText(query);
        // For example, id "2001" gives the key of the Harbour Watch poster.
        long poster = new SearchLogoModel_().withId("mediateka_search_carousel_item_" + id).id();
        int[] position = {-1};
        waitFor(() -> {
            EpoxyController controller = (EpoxyController) list.getEpoxyController();
            List<EpoxyModel<?>> models = controller == null ? List.of() : controller.getAdapter().getCopyOfModels();
            for (int i = 0; i < models.size(); i++) if (models.get(i).id() == poster) position[0] = i;
            return position[0] >= 0;
        });
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Only positions inside the 1600 px layout have a view holder, so the poster must land
        // within it.
        list.findViewHolderForAdapterPosition(position[0]).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Fragment details = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Every caller gets a details fragment whose view already exists; its data may still be
        // loading.
        assertTrue(String.valueOf(details), details instanceof IviDetailsFragment);
        return details;
    }

    /** The position of the row [id] with [text] in [rows], or -1. */
    private static int row(DimensionRecyclerView rows, String id, String text) {
        // A list with no Epoxy adapter yet counts as having no row, so waitFor keeps polling
        // instead of the cast failing.
        if (!(rows.getAdapter() instanceof EpoxyControllerAdapter)) return -1;
        long key = new TextModel_().id(id).id();
        List<EpoxyModel<?>> models = ((EpoxyControllerAdapter) rows.getAdapter()).getCopyOfModels();
        for (int i = 0; i < models.size(); i++) {
            // Both the id and the text must match. A row with the right key but other text, such
            // as a season row still on an earlier label, does not count.
            if (models.get(i).id() == key && text.equals(((TextModel_) models.get(i)).text)) return i;
        }
        return -1;
    }

    @Test
    public void seriesListsItsSeasonsEpisodesAndThePickerSwitchesTheSeason() throws Exception {
        // "Harbour Watch" (2001) has season 1 (Fog, Tide, Anchor) and season 2 (Lighthouse).
        Fragment details = openDetails("harbour", "2001");
        DimensionRecyclerView rows = details.requireView().findViewById(R.id.home_list);
        // Waits for the season row and for the first and third episode rows of season 1.
        waitFor(() -> row(rows, "picker_season_ivi_Season 1", "Season 1") >= 0
                && row(rows, "ivi_details_episode_2001101", "Fog") >= 0
                && row(rows, "ivi_details_episode_2001103", "Anchor") >= 0);
        // Season 1's page must have been requested with the series id and the season number.
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.startsWith("GET /mobileapi/videofromcompilation/v7?id=2001&season=1")));

        // The season row opens the season picker, which lists both seasons; season 2 shows its episode.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        // Tapping the season row navigates to the picker.
        rows.findViewHolderForAdapterPosition(row(rows, "picker_season_ivi_Season 1", "Season 1")).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The details fragment's parent is the nav host, whose primary child becomes the picker.
        NavHostFragment host = (NavHostFragment) details.getParentFragment();
        Fragment picker = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(picker), picker instanceof IviSeasonPickerFragment);
        DimensionRecyclerView seasons = picker.requireView().findViewById(R.id.home_list);
        // Exactly two rows, one for each season the stub serves.
        waitFor(() -> seasons.getAdapter() != null && seasons.getAdapter().getItemCount() == 2);
        List<EpoxyModel<?>> pickerRows = ((EpoxyControllerAdapter) seasons.getAdapter()).getCopyOfModels();
        assertEquals("Season 2", ((PickerRowModel) pickerRows.get(1)).title);
        seasons.measure(0, 0);
        seasons.layout(0, 0, 480, 1600);
        // Picking the second row, season 2, navigates back to the details screen.
        seasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Fragment back = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(back), back instanceof IviDetailsFragment);
        DimensionRecyclerView shown = back.requireView().findViewById(R.id.home_list);
        // Fog must be gone as well as Lighthouse present, which shows the episode list was
        // replaced rather than extended.
        waitFor(() -> row(shown, "picker_season_ivi_Season 2", "Season 2") >= 0
                && row(shown, "ivi_details_episode_2001201", "Lighthouse") >= 0
                && row(shown, "ivi_details_episode_2001101", "Fog") < 0);
    }

    @Test
    public void aSeasonWhosePageFailsIsAnErrorAndNotAnEmptySeason() throws Exception {
        Fragment details = openDetails("harbour", "2001");
        // vodViewModel is a Kotlin Lazy; getValue() yields the screen's view model.
        IviDetailsViewModel viewModel = (IviDetailsViewModel) ((IviDetailsFragment) details).vodViewModel.getValue();
        // The stand-in has no compilation 9999, so its page answers 404.
        IviSeason season = new IviSeason(1L, "", 1, List.of(), 3, false, 0L);
        // Calls the loader directly with compilation "9999", which the stub does not serve.
        // runBlocking returns the loader's ApiResult.
        ApiResult<?> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> viewModel.loader.loadSeasonEpisodes("9999", season, c));
        // ERROR, and not a success with no episodes, is the outcome under test.
        assertEquals(LoadStatus.ERROR, result.status);
    }

    /** The ids in the stand-in's favourites answer (GET /mobileapi/user/favourites/v7), as another client reads it. */
    private String favourites() throws Exception {
        // Reads the stub's favourites over a plain URL connection, apart from the app's own
        // client. Callers only check whether the quoted id appears in the raw body.
        try (InputStream in = new URL(server.baseUrl() + "/mobileapi/user/favourites/v7").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void headerIconAddsTheItemToTheFavouritesAndRemovesIt() throws Exception {
        Fragment details = openDetails("valley", "1001");
        TextView title = details.requireView().findViewById(R.id.year_text);
        waitFor(() -> "Blue Valley".contentEquals(title.getText()));
        // Starts from a state where item 1001 is not yet a favourite.
        assertTrue(!favourites().contains("\"1001\""));

        // The header's icon adds "Blue Valley" to the favourites: selected once the stand-in took it.
        View favourite = details.requireView().findViewById(R.id.header_icon);
        // Waits for the screen's own favourites request first, so the click does not race the
        // screen's initial load of favourites.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET /mobileapi/user/favourites/v7")));
        favourite.performClick();
        // Selected state is waited for, because the icon changes only after the add call answers.
        waitFor(favourite::isSelected);
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.startsWith("POST /mobileapi/video/favourite/v5/add")));
        // The stub's answer now lists "1001"; the body itself is the failure message.
        assertTrue(favourites(), favourites().contains("\"1001\""));

        // A second click removes it again.
        favourite.performClick();
        // The second click must clear the selected state again.
        waitFor(() -> !favourite.isSelected());
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.startsWith("POST /mobileapi/video/favourite/v5/delete")));
        // After the delete call, "1001" is no longer in the stub's answer.
        assertTrue(favourites(), !favourites().contains("\"1001\""));
    }

    @Test
    public void episodeRowPlaysItsStreamAndTellsTheView() throws Exception {
        Fragment details = openDetails("harbour", "2001");
        DimensionRecyclerView rows = details.requireView().findViewById(R.id.home_list);
        // Waits until season 1's Tide row is built, then lays out the list so the row has a view
        // holder.
        waitFor(() -> row(rows, "ivi_details_episode_2001102", "Tide") >= 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        // Tapping the episode row starts the chain of a stream-address request followed by
        // playback.
        rows.findViewHolderForAdapterPosition(row(rows, "ivi_details_episode_2001102", "Tide")).itemView.performClick();

        // The episode's stream address comes from the IVI host's content files; the app's player plays it.
        MainActivity activity = (MainActivity) details.requireActivity();
        // Both the player and its current media item must exist before the player is read.
        waitFor(() -> activity.mediaPlayer.player != null && activity.mediaPlayer.player.getCurrentMediaItem() != null);
        ExoPlayer player = activity.mediaPlayer.player;
        // The stream address was requested by a POST under /light/ whose body names episode
        // 2001102.
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.startsWith("POST /light/") && r.contains("\"id\":\"2001102\"")));
        // The player's URI must be exactly the stub's media file for this episode.
        assertEquals(server.baseUrl() + "/media/iviru-2001102.wav", player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The 3 s stream plays through within a few steps of the emulated clock and the player's thread may take
        // several at once: READY is noted as it comes rather than looked for between two steps.
        boolean[] ready = {player.getPlaybackState() == Player.STATE_READY};
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The |= keeps the flag true even if the short stream ends before the loop checks.
                ready[0] |= state == Player.STATE_READY;
            }
        });
        long deadline = System.currentTimeMillis() + 30_000;
        // Stops early on a player error, which then becomes the assertion's message instead of a
        // 30 s timeout.
        while (!ready[0] && player.getPlayerError() == null
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // READY must have been reached. After this, the view report to the statistics host is
        // checked for this episode's content id and the signed-in account's user id.
        assertTrue(String.valueOf(player.getPlayerError()), ready[0]);

        // The view of the episode by the signed-in account reached the statistics host.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /app/APP_KEY/ACCOUNT_ID/view")
                && r.contains("\"content_id\":\"2001102\"") && r.contains("\"kartinatv_user_id\":\"100100\"")));
    }
}
