/*
 * Drives the app end to end under Robolectric against a BackendStub to check the start catalogue:
 * its list, series details and season picker, episode playback with its view report, favourites,
 * the genre picker and the profile picker. openStart signs in and opens the catalogue through the
 * VOD board's second tile. rows lays out a list and reads every row's text. requested matches a
 * logged request with or without its query. Every UI step is followed by idling the main looper,
 * and waits poll until asynchronous loads have shown up in the views or in the stub's request log.
 */
package tv.evrodor.kartinatv.vod.start.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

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
import unnamed.AppSessionHelper;
import unnamed.StartViewModel;

/**
 * From the app's start: the VOD board's film catalogue tile opens the start catalogue (signed in to with the
 * account), which lists the stand-in's items; an item opens its details, whose header icon adds a favourite and
 * removes it; the season row opens the season picker, an episode's row plays it. The catalogue's header opens the
 * genre picker (a genre narrows the list) and the profile picker (the pick is kept).
 */
@RunWith(RobolectricTestRunner.class)
public class StartCatalogueTest {
    /**
     * Local backend for each test; host settings and stream URIs are built from its base URL.
     */
    private BackendStub server;

    /**
     * Points the static base URL, the system property and the stored host preference at the
     * freshly started stub.
     */
    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    /**
     * Stops the stub so each test starts against a new one.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Up to 600 rounds of idling the main looper and sleeping 50 ms, about 30 s of real time.
     * Unlike the mediateka tests it does not push the emulated clock forward, and the final assert
     * fails the test if the condition is still false.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The destination on top of the nav host: its child manager's primary navigation fragment.
     */
    private static Fragment current(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Signs in and opens the start catalogue through its VOD board tile. */
    static Fragment openStart(MainActivity activity, BackendStub server) throws Exception {
        // The activity's primary navigation fragment is the NavHostFragment, whose controller
        // opens the sign-in destination directly.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        host.getNavController().navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        // Sign-in counts as done once the stub has seen the account request.
        waitFor(() -> server.requests().contains("GET /api/json/v3/account"));

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.vod);
        ShadowLooper.idleMainLooper();
        RecyclerView board = current(activity).requireView().findViewById(R.id.home_list);
        // Waits for all three board tiles, then lays the board out so their views exist to click.
        waitFor(() -> board.getAdapter() != null && board.getAdapter().getItemCount() == 3);
        board.measure(0, 0);
        board.layout(0, 0, 480, 800);
        // The second tile is the film catalogue (service "startru").
        board.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Fragment start = current(activity);
        // Fails with the name of whatever fragment opened if the tile led elsewhere.
        assertTrue(String.valueOf(start), start instanceof StartFragment);
        return start;
    }

    /**
     * Lays the list out at 480 by 1600 px and returns every row's text in adapter order; a row
     * left without a view would give a null holder here.
     */
    static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        return out;
    }

    /**
     * Checks the catalogue's first block and that the sign-in and status requests carried the
     * account and token.
     */
    @Test
    public void startCatalogueListsTheItems() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Fragment start = openStart(activity, server);

        RecyclerView list = start.requireView().findViewById(R.id.home_list);
        // The blocks load on the IO dispatcher: one block titled after the catalogue, with its two items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The catalogue was signed in to with the account's login, and its token goes with the requests.
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.startsWith("POST /catalog") && r.endsWith(" {\"torrovo_id\":\"100100\"}")));
        // The status request must carry the auth_token query parameter with the value the
        // catalogue sign-in gave.
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.startsWith("GET /mobile/status?") && r.contains("auth_token=st")));
        // The block's title is a row of its own, so three rows means one title and two items.
        assertEquals(List.of("Film catalogue", "Mountain Road", "Small Town"), rows(list));
    }

    /**
     * Opens the series at row 2, checks its details rows, then switches to season 2 through the
     * picker.
     */
    @Test
    public void seriesDetailsShowItsSeasonAndEpisodes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Fragment start = openStart(activity, server);
        RecyclerView list = start.requireView().findViewById(R.id.home_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Called only for its layout, so row 2 has a view to click.
        rows(list);

        // The series' row opens its details from the url the item carries.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Fragment details = current(activity);
        assertTrue(String.valueOf(details), details instanceof StartDetailsFragment);
        RecyclerView rows = details.requireView().findViewById(R.id.home_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        // requested() accepts the path alone or followed by a query, so the check does not depend
        // on query parameters.
        assertTrue(server.requests().toString(), requested(server, "GET /mobile/vod/s2"));
        TextView title = details.requireView().findViewById(R.id.year_text);
        assertEquals("Small Town", title.getText().toString());
        // Four rows: description, the season row showing season 1, then that season's two
        // episodes.
        assertEquals(List.of("A comedy series about a small town.", "Season 1", "Arrival", "The Fair"), rows(rows));

        // The season row opens the season picker (both seasons); season 2 shows its episode.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Fragment picker = current(activity);
        assertTrue(String.valueOf(picker), picker instanceof StartSeasonPickerFragment);
        RecyclerView seasons = picker.requireView().findViewById(R.id.home_list);
        // rows() lays out the picker's list before reading, so no separate measure is needed.
        assertEquals(List.of("Season 1", "Season 2"), rows(seasons));
        seasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Fragment back = current(activity);
        assertTrue(String.valueOf(back), back instanceof StartDetailsFragment);
        RecyclerView shown = back.requireView().findViewById(R.id.home_list);
        // The adapter check runs first because rows() would fail on a list without an adapter; the
        // season's episodes load after the picker closes.
        waitFor(() -> shown.getAdapter() != null && rows(shown).equals(
                List.of("A comedy series about a small town.", "Season 2", "Homecoming")));
    }

    /**
     * Plays the first episode of the series and checks its stream, READY state and the view report
     * sent to the statistics path.
     */
    @Test
    public void episodeRowPlaysItsStreamAndTellsTheView() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Fragment start = openStart(activity, server);
        RecyclerView list = start.requireView().findViewById(R.id.home_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        rows(list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = current(activity).requireView().findViewById(R.id.home_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        // Lays out the details so the episode at row 2 can be clicked.
        rows(rows);

        // The episode "Arrival": its stream address comes from the catalogue (its playback_options); the app's player plays it.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> activity.mediaPlayer.player != null && activity.mediaPlayer.player.getCurrentMediaItem() != null);
        ExoPlayer player = activity.mediaPlayer.player;
        // The play request uses the episode's id; its answer gives the stream address the player
        // loads.
        assertTrue(server.requests().toString(), requested(server, "GET /mobile/play/s2-1-1"));
        assertEquals(server.baseUrl() + "/media/startru-s2-1-1.wav", player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The 3 s stream plays through within a few steps of the emulated clock and the player's thread may take
        // several at once: READY is noted as it comes rather than looked for between two steps.
        boolean[] ready = {player.getPlaybackState() == Player.STATE_READY};
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                ready[0] |= state == Player.STATE_READY;
            }
        });
        // Stops after 30 s of real time or on a player error, whose text becomes the assert
        // message.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!ready[0] && player.getPlayerError() == null
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(String.valueOf(player.getPlayerError()), ready[0]);

        // The view of the episode by the signed-in account reached the statistics host.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /app/APP_KEY/ACCOUNT_ID/view")
                && r.contains("\"content_id\":\"s2-1-1\"") && r.contains("\"kartinatv_user_id\":\"100100\"")));
    }

    /**
     * Adds the film at row 1 to favourites from its details, reopens it to see the icon still
     * selected, then removes it.
     */
    @Test
    public void favouriteAddedFromTheDetailsShowsOnReopeningAndIsRemoved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Fragment start = openStart(activity, server);
        RecyclerView list = start.requireView().findViewById(R.id.home_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        rows(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Fragment details = current(activity);
        // The details request for the film's id must go out before its rows are waited on.
        waitFor(() -> requested(server, "GET /mobile/vod/s1"));
        RecyclerView rows = details.requireView().findViewById(R.id.home_list);
        // A film's details have two rows, against four for the series.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        // The header's icon adds the film to the favourites; it shows selected once the stand-in took it.
        View favourite = details.requireView().findViewById(R.id.header_icon);
        // The click comes only after the favourites list request has gone out, the same list the
        // reopened details read to show the icon selected.
        waitFor(() -> requested(server, "GET /api/json/v3/favorites/services/list"));
        favourite.performClick();
        // Selected state follows the backend's answer, so the test waits for it rather than
        // checking right after the click.
        waitFor(favourite::isSelected);
        // Adding is a PUT to the favourites route with the service and item id.
        assertTrue(server.requests().toString(), server.requests().contains("PUT /api/json/v3/favorites/startru/s1"));

        // Opened again, the details read the account's favourites (the my-list call): the icon shows selected,
        // and a click removes the film.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        waitFor(() -> current(activity) instanceof StartFragment);
        RecyclerView again = current(activity).requireView().findViewById(R.id.home_list);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3);
        // Lays out the list again on return so row 1 can be clicked.
        rows(again);
        again.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        View reopened = current(activity).requireView().findViewById(R.id.header_icon);
        // Selected on opening, before any click, shows the state came from the account's
        // favourites list.
        waitFor(reopened::isSelected);
        reopened.performClick();
        waitFor(() -> !reopened.isSelected());
        // Removal is a DELETE on the same route the PUT used.
        assertTrue(server.requests().toString(), server.requests().contains("DELETE /api/json/v3/favorites/startru/s1"));
    }

    /**
     * Picks picker row 2 and checks that the catalogue reloads with only that genre's block.
     */
    @Test
    public void genrePickedFromTheHeaderNarrowsTheList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Cast to StartFragment to reach its view model field below.
        StartFragment start = (StartFragment) openStart(activity, server);
        RecyclerView list = start.requireView().findViewById(R.id.home_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Waits for the view model's genre list to fill, so the picker opens with the catalogue's
        // genres and not only the all-genres row.
        waitFor(() -> !((StartViewModel) start.mainViewModel.getValue()).genres.getValue().isEmpty());

        // The header's title opens the genre picker: all genres (selected), then the catalogue's genres.
        start.requireView().findViewById(R.id.year_text).performClick();
        ShadowLooper.idleMainLooper();
        Fragment picker = current(activity);
        assertTrue(String.valueOf(picker), picker instanceof StartGenrePickerFragment);
        RecyclerView genres = picker.requireView().findViewById(R.id.home_list);
        // Row 0 is the all-genres choice; the catalogue's genres follow, so row 2 is the second
        // genre.
        assertEquals(List.of("All genres", "Adventure", "Comedy"), rows(genres));
        genres.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();

        // Back on the catalogue, only the genre's block shows.
        Fragment narrowed = current(activity);
        assertTrue(String.valueOf(narrowed), narrowed instanceof StartFragment);
        RecyclerView rows = narrowed.requireView().findViewById(R.id.home_list);
        // Two rows: the genre's block title and its single item.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The narrowed list comes from the genre resource requested by its id.
        assertTrue(server.requests().toString(), requested(server, "GET /mobile/resource/genres/2"));
        assertEquals(List.of("Comedy", "Small Town"), rows(rows));
    }

    @Test
    public void profilePickedFromTheHeaderIsKept() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        StartFragment start = (StartFragment) openStart(activity, server);
        // Waits until the view model holds both profiles before the picker is opened.
        waitFor(() -> ((StartViewModel) start.mainViewModel.getValue()).profiles.getValue().size() == 2);

        // The header's icon opens the profile picker; the second profile is picked.
        start.requireView().findViewById(R.id.header_icon).performClick();
        ShadowLooper.idleMainLooper();
        Fragment picker = current(activity);
        assertTrue(String.valueOf(picker), picker instanceof StartProfilePickerFragment);
        RecyclerView profiles = picker.requireView().findViewById(R.id.home_list);
        // The picker lists the two profiles in the order the view model holds them.
        assertEquals(List.of("Anna", "Kids"), rows(profiles));
        profiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(current(activity)), current(activity) instanceof StartFragment);

        // The stand-in took the pick, and the app keeps it.
        waitFor(() -> server.requests().stream()
                .anyMatch(r -> r.startsWith("POST /profile") && r.endsWith(" {\"profile_id\":\"pr2\"}")));
        // The app stores the picked id in its session preferences under start_profile_id, which is
        // null until a pick is made.
        waitFor(() -> "pr2".equals(AppSessionHelper.preferences().getString("start_profile_id", null)));
    }

    /**
     * True when any logged request equals the given line or is that line followed by a query
     * string.
     */
    static boolean requested(BackendStub server, String request) {
        return server.requests().stream().anyMatch(r -> r.equals(request) || r.startsWith(request + "?"));
    }
}
