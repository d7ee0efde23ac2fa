/*
 * Drives the app end to end under Robolectric against a local BackendStub to check the mediateka
 * screens: the item list, the category picker, item details with the season picker, playback, the
 * kept watch position, and the notifications prompt. Each test starts the app through
 * openMediateka, which signs in, opens the VOD tab and taps the first tile. Later steps find the
 * screen now on top with current and read list rows by index. Fragment changes and view updates
 * happen only when the main looper is idled, so every click is followed by an idle or by waitFor.
 * The stub's log of received requests is what shows that the right backend calls were made.
 */
package tv.evrodor.kartinatv.vod.mediateka.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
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
import unnamed.AppComponent;
import unnamed.PurchaseSinkImpl;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.TorrovoApp;
import tv.evrodor.kartinatv.main.activity.MainActivity;

/**
 * From the app's start: the VOD board's media library tile opens the mediateka screen, which lists the stand-in's items;
 * an item opens its details (a series' season, switched in its season picker, and its episodes), whose play action plays
 * the item's stream; a category
 * picked in the header's picker narrows the list. With the app's notifications off, the tenth back from a details
 * screen brings the push engagement prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class MediatekaCatalogueTest {
    /**
     * Local backend, started fresh for each test; its base URL is what the app is pointed at and
     * what stream addresses are built on.
     */
    private BackendStub server;

    /**
     * Runs before each test and points every route the app reads a host from at the stub: the
     * static base URL, the system property and the stored "host" preference.
     */
    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // Port 0 leaves the choice of port to the stub, so baseUrl() is read back from it rather
        // than built here.
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // commit() writes at once, so the preference is in place before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    /**
     * Stops the stub after each test so the next test's start(0) gets a backend of its own.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 400 times; each round moves the emulated clock by 20 ms and sleeps 50 ms of real
     * time, so it gives up after about 8 s emulated and 20 s real. A final idle flushes work
     * posted by the last round, and the assert fails the test if the condition is still false.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The player's loading thread needs the emulated clock to move on, and time under load.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns the fragment the nav host now shows: the activity's primary navigation fragment is
     * the NavHostFragment, and its child manager's primary fragment is the destination on top.
     */
    private static Fragment current(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Checks the first two rows of the list and the header title; row views exist because
     * openMediateka has already laid the list out.
     */
    @Test
    public void mediatekaListsTheItems() throws Exception {
        MainActivity activity = openMediateka();
        Fragment mediateka = current(activity);
        RecyclerView list = mediateka.requireView().findViewById(R.id.home_list);
        List<String> titles = new ArrayList<>();
        // findViewHolderForAdapterPosition gives null for rows without a view, so this depends on
        // the layout done at the end of openMediateka.
        for (int i = 0; i < 2; i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        assertEquals(List.of("Silent Harbour", "Northern Lines"), titles);
        // The header title view shows the screen's name while no category is picked.
        assertEquals("Media library", ((TextView) mediateka.requireView().findViewById(R.id.year_text)).getText().toString());
    }

    /**
     * Picks the category at picker row 1 and checks that the list reloads with a genre query and
     * shows only that genre's single item.
     */
    @Test
    public void categoryNarrowsTheList() throws Exception {
        MainActivity activity = openMediateka();

        // The header's title opens the category picker: the items' genres.
        current(activity).requireView().findViewById(R.id.year_text).performClick();
        ShadowLooper.idleMainLooper();
        Fragment picker = current(activity);
        // The fragment's toString goes into the failure message, so a failure names the screen
        // that opened instead.
        assertTrue(String.valueOf(picker), picker instanceof MediatekaCategoryPickerFragment);
        RecyclerView categories = picker.requireView().findViewById(R.id.home_list);
        // The picker's rows get views only once the list is measured and laid out; 480 by 800 px
        // gives them room.
        categories.measure(0, 0);
        categories.layout(0, 0, 480, 800);
        assertEquals("Detective", ((TextView) categories.findViewHolderForAdapterPosition(1).itemView).getText().toString());

        // Picking one lists only its items, under its title.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Picking pops back to the mediateka screen, which can take several looper turns, hence
        // the wait and not a single idle.
        waitFor(() -> current(activity) instanceof MediatekaFragment);
        View mediateka = current(activity).requireView();
        RecyclerView list = mediateka.findViewById(R.id.home_list);
        // The list refills from a new request, so the test waits for the count of 1 before reading
        // row 0.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("Northern Lines", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertEquals("Detective", ((TextView) mediateka.findViewById(R.id.year_text)).getText().toString());
        // The category reaches the backend as a genre query parameter on the list request.
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/json/v3/mediateka?genre=Detective"));
    }

    /** Opens the item of row [position] of the mediateka list and waits for its details. */
    private static View openDetails(MainActivity activity, int position, String title) throws Exception {
        RecyclerView list = current(activity).requireView().findViewById(R.id.home_list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A single idle is enough for the navigation; the details' title comes later from the
        // network, which openDetails then waits for.
        ShadowLooper.idleMainLooper();
        Fragment details = current(activity);
        assertTrue(String.valueOf(details), details instanceof MediatekaDetailsFragment);
        View view = details.requireView();
        // The details header title changes to the item's title only after its data has loaded, so
        // matching the title proves that load finished.
        waitFor(() -> title.equals(((TextView) view.findViewById(R.id.year_text)).getText().toString()));
        RecyclerView rows = view.findViewById(R.id.home_list);
        // Laid out at 1600 px so every details row has a view for the calls that read them by
        // position.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        return view;
    }

    private static List<String> rows(View details) {
        RecyclerView rows = details.findViewById(R.id.home_list);
        // Laid out here: rows that came in since the last frame have no views yet.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        List<String> texts = new ArrayList<>();
        // Reads every adapter position; a row still without a view would give a null holder, which
        // the layout above prevents.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        return texts;
    }

    /**
     * Walks a series' details, switches its season through the picker, then goes back and plays a
     * film, checking the stream address and that the player reaches READY.
     */
    @Test
    public void detailsShowSeasonsAndPlay() throws Exception {
        MainActivity activity = openMediateka();

        // A series (loaded with GET {path}, its content address): its description, then its first season with its episodes.
        View series = openDetails(activity, 1, "Northern Lines");
        // Four rows for this series: the description, the season row and two episodes; the wait
        // covers rows that arrive in stages.
        waitFor(() -> rows(series).size() == 4);
        assertEquals(List.of("A railway detective series.", "Season 1", "The Night Train", "Last Stop"), rows(series));
        // The series hides the header's play icon, while the film further on uses it to start
        // playback.
        assertEquals(View.GONE, series.findViewById(R.id.header_icon).getVisibility());
        // The series' details come from the item's content path, not from an /api/json route.
        assertTrue(server.requests().toString(), server.requests().contains("GET /v3/mediateka/m2/content"));

        // The season row opens the season picker (both seasons); season 2 shows its episode.
        ((RecyclerView) series.findViewById(R.id.home_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(current(activity)), current(activity) instanceof MediatekaSeasonPickerFragment);
        RecyclerView seasons = current(activity).requireView().findViewById(R.id.home_list);
        seasons.measure(0, 0);
        seasons.layout(0, 0, 480, 800);
        // rows() does its own layout, so the picker's list can be read the same way as the
        // details' list.
        assertEquals(List.of("Season 1", "Season 2"), rows(current(activity).requireView()));
        seasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(current(activity)), current(activity) instanceof MediatekaDetailsFragment);
        RecyclerView picked = current(activity).requireView().findViewById(R.id.home_list);
        // Measure and layout sit inside the condition because the picked season's episodes arrive
        // after the picker closes; each poll needs fresh row views to read.
        waitFor(() -> {
            picked.measure(0, 0);
            picked.layout(0, 0, 480, 1600);
            return rows(current(activity).requireView()).equals(List.of("A railway detective series.", "Season 2", "Return"));
        });

        // A film: its description; the header's play icon plays its stream.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        waitFor(() -> current(activity) instanceof MediatekaFragment);
        View film = openDetails(activity, 0, "Silent Harbour");
        waitFor(() -> rows(film).equals(List.of("A keeper of a lighthouse finds a letter.")));
        film.findViewById(R.id.header_icon).performClick();
        // The player is made lazily, so the wait checks both that it exists and that a media item
        // has been set.
        waitFor(() -> activity.mediaPlayer.player != null && activity.mediaPlayer.player.getCurrentMediaItem() != null);
        ExoPlayer player = activity.mediaPlayer.player;
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/json/v3/mediateka/m1/play"));
        // The played URI is the stub's base URL plus the media path, showing the play response's
        // address was used without change.
        assertEquals(server.baseUrl() + "/media/mediateka-m1.wav", player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The 3 s stream plays through within a few steps of the emulated clock and the player's thread may take
        // several at once: READY is noted as it comes rather than looked for between two steps.
        boolean[] ready = {player.getPlaybackState() == Player.STATE_READY};
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // OR-ing keeps the flag true once READY has been seen, even if the stream then
                // ends and the state moves on to ENDED.
                ready[0] |= state == Player.STATE_READY;
            }
        });
        // A real-time cap of 30 s; the loop also stops on a player error, whose text then becomes
        // the assert message.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!ready[0] && player.getPlayerError() == null
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(String.valueOf(player.getPlayerError()), ready[0]);
    }

    /**
     * Plays the film, seeks to 2 s, leaves, and checks that the position is stored in seconds and
     * that playing again resumes from it.
     */
    @Test
    public void leavingKeepsTheProgressAndReopeningResumes() throws Exception {
        MainActivity activity = openMediateka();
        // The progress store is taken from the application's generated component: the repository
        // provider's value, cast to PurchaseSinkImpl.
        PurchaseSinkImpl progress = (PurchaseSinkImpl) ((AppComponent) ((TorrovoApp) RuntimeEnvironment.getApplication())
                .generatedComponent()).repository.get();

        // Play the film, go on to 2 s of it, and leave its details.
        View film = openDetails(activity, 0, "Silent Harbour");
        film.findViewById(R.id.header_icon).performClick();
        waitFor(() -> activity.mediaPlayer.player != null && activity.mediaPlayer.player.getCurrentMediaItem() != null);
        ExoPlayer player = activity.mediaPlayer.player;
        // Pausing before the seek keeps the position at exactly 2000 ms, so the equality check
        // below can hold.
        player.pause();
        player.seekTo(2_000);
        waitFor(() -> player.getPlaybackState() == Player.STATE_READY && player.getCurrentPosition() == 2_000);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        waitFor(() -> current(activity) instanceof MediatekaFragment);

        // The item's row of watch_progress_item keeps the position (seconds).
        waitFor(() -> Long.valueOf(2).equals(CompletableFuture.supplyAsync(() -> progress.position("m1")).join()));

        // The player closes; opening the film again plays it from the kept position.
        player.stop();
        player.clearMediaItems();
        film = openDetails(activity, 0, "Silent Harbour");
        film.findViewById(R.id.header_icon).performClick();
        waitFor(() -> player.getCurrentMediaItem() != null);
        assertEquals("m1", player.getCurrentMediaItem().mediaId);
        // Allows 100 ms below the 2000 ms kept position for where the resumed seek lands.
        assertTrue(String.valueOf(player.getCurrentPosition()), player.getCurrentPosition() >= 1_900);
    }

    /** Starts the app, signs in and opens the VOD board's media library tile; returns when its items show. */
    /** The push engagement prompt: the tenth back from a details screen, notifications off, nothing playing. */
    @Test
    public void tenthBackFromDetailsAsksForNotifications() throws Exception {
        // Notifications are turned off before the app starts, since the prompt only comes with
        // them off.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity activity = openMediateka();
        // Ten rounds of open details then back; the tenth back is the one expected to bring the
        // prompt.
        for (int press = 1; press <= 10; press++) {
            openDetails(activity, 0, "Silent Harbour");
            activity.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper();
            waitFor(() -> current(activity) instanceof MediatekaFragment);
            RecyclerView list = current(activity).requireView().findViewById(R.id.home_list);
            // Each round waits for both items and lays them out again, so the next openDetails
            // finds a view for row 0.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            list.measure(0, 0);
            list.layout(0, 0, 480, 1600);
        }
        // A one-slot array lets the lambda store the fragment it found for use after the wait.
        Fragment[] prompt = {null};
        // The prompt is found by tag in the activity's own fragment manager, not in the nav host,
        // and the wait also needs its view to exist before its button is clicked.
        waitFor(() -> (prompt[0] = activity.getSupportFragmentManager().findFragmentByTag("notifications_engagement")) != null
                && prompt[0].getView() != null);
        // Its button asks for the notification permission.
        prompt[0].requireView().findViewById(R.id.negative_button).performClick();
        // Robolectric's shadow records the last permission request, which should name only
        // POST_NOTIFICATIONS.
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    /**
     * Starts the app from its launcher intent, signs in, selects the VOD tab and taps its first
     * tile; returns once the mediateka list has two items and is laid out.
     */
    private MainActivity openMediateka() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume, so the nav host and its
        // start screen exist afterwards.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();

        // Sign in on the app's sign-in screen.
        host.getNavController().navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        // The credentials group shows only once the sign-in screen is ready to take them.
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        // Sign-in counts as done once the app has requested the account from the stub.
        waitFor(() -> server.requests().contains("GET /api/json/v3/account"));

        // The vod tab's first tile is the media library (service "mediateka").
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.vod);
        ShadowLooper.idleMainLooper();
        RecyclerView board = current(activity).requireView().findViewById(R.id.home_list);
        // The VOD board has three tiles; the wait lets its adapter fill before the board is laid
        // out and tapped.
        waitFor(() -> board.getAdapter() != null && board.getAdapter().getItemCount() == 3);
        board.measure(0, 0);
        board.layout(0, 0, 480, 800);
        board.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Fragment mediateka = current(activity);
        assertTrue(String.valueOf(mediateka), mediateka instanceof MediatekaFragment);

        RecyclerView list = mediateka.requireView().findViewById(R.id.home_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The list request has no query here, unlike the one made after a category is picked.
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/json/v3/mediateka"));
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return activity;
    }
}
