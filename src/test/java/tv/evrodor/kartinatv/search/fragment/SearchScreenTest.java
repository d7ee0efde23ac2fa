/*
 * Runs the search tab end to end against a local BackendStub server. Each test logs in through the
 * app's own LoginManager, launches MainActivity and selects the search tab, either inline or
 * through openSearch. Queries are typed into the SearchView's inner EditText, and results are read
 * from the Epoxy controller's model copy on the DimensionRecyclerView. Models are matched by ids
 * rebuilt with idOf from the same strings. The await helpers alternate real sleeps with
 * main-looper idling, because results come from background work posted back to the main thread.
 * The server's request log checks side effects such as history writes, the history delete and the
 * archive seek, and also marks the point where one query has run before the next is typed.
 */
package tv.evrodor.kartinatv.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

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
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.TorrovoApp;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import unnamed.AccountInfo;
import unnamed.AppComponent;
import unnamed.AuthValue;
import unnamed.ClearHistoryModel_;
import unnamed.CollectionViewModel;
import unnamed.LoginCall;
import unnamed.LoginManager;
import unnamed.SearchLogoModel_;
import unnamed.TextModel_;

/** From the app's start, logged in: a query typed into the search tab lists the stand-in's matching items. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // One server per test, stopped in tearDown, so a history entry written in one test never
        // shows up in another.
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // commit() is synchronous, so the stored host is in place before MainActivity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void typedQueryListsMatchingItems() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Log in as the app does, through the component's LoginManager and its ApiClient's cookie store.
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        // The cast assumes the component's pipeline provider yields a LoginManager; this is the
        // same object the app's own screens reach through the component.
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        // On the IO dispatcher, as AuthStateHandler runs it (the account goes to Room).
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.search);
        // The tab switch is a queued fragment transaction; idling runs it so the search fragment
        // can be fetched from the nav host's child manager.
        ShadowLooper.idleMainLooper();

        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        SearchView searchView = search.requireView().findViewById(R.id.search);
        DimensionRecyclerView list = search.requireView().findViewById(R.id.progress_list);
        EditText field = searchView.findViewById(androidx.appcompat.R.id.search_src_text);

        // Setting text on SearchView's inner field fires its query-text listener just as typing
        // does; no submit is needed.
        field.setText("harbour");
        // Waits until exactly two posters are shown, or 30 seconds pass, and returns whatever was
        // seen last; the size assertion then reports a wrong count.
        List<Long> shown = awaitPosters(list, 2);
        // The stand-in's media library and mobile catalogue each hold one item whose title has "Harbour".
        assertEquals(2, shown.size());
        assertTrue(shown.contains(idOf("mediateka_search_carousel_item_m1")));
        assertTrue(shown.contains(idOf("mediateka_search_carousel_item_2001")));

        // "Cinema" matches the channel Cinema One: the channels header and its carousel come first.
        field.setText("cinema");
        // Returns the full model list once the channels carousel model is present. The order is
        // then asserted: header at index 0, carousel at index 1, and the carousel's own models
        // hold the single channel.
        List<EpoxyModel<?>> models = awaitModels(list, "search_channels_carousel");
        assertEquals(idOf("search_channels_carousel_header"), models.get(0).id());
        CarouselModel_ carousel = (CarouselModel_) models.get(1);
        assertEquals(1, carousel.models().size());
        assertEquals(idOf("search_channels_carousel_item_201"), carousel.models().get(0).id());

        field.setText("zzzqqq");
        // After "cinema" the grid may already hold no posters, so awaitPosters(list, 0) could pass
        // on stale state. Waiting for the history write of "zzzqqq" first shows that the new query
        // actually ran.
        awaitRequest("POST /api/json/v3/search-history?q=zzzqqq");
        assertEquals(0, awaitPosters(list, 0).size());
    }

    @Test
    public void searchedQueryLandsInHistoryAndClearDeletesIt() throws Exception {
        SearchFragment search = openSearch();
        DimensionRecyclerView list = search.requireView().findViewById(R.id.progress_list);
        SearchView searchView = search.requireView().findViewById(R.id.search);
        EditText field = searchView.findViewById(androidx.appcompat.R.id.search_src_text);

        // This test and the ones below use openSearch, which does the same login and launch steps
        // as the first test.
        field.setText("harbour");
        awaitPosters(list, 2);
        // The next query cancels the running search: the query's history write is let reach the stand-in first.
        awaitRequest("POST /api/json/v3/search-history?q=harbour");
        // An empty query shows the history as the stand-in returns it, with the clear-history row.
        field.setText("");
        List<EpoxyModel<?>> models = awaitModels(list, "clear_search_history");
        assertTrue(server.requests().contains("POST /api/json/v3/search-history?q=harbour"));
        assertTrue(models.get(0) instanceof TextModel_);
        assertEquals("harbour", ((TextModel_) models.get(0)).text);

        // The clear-history row is expected last, so its position is the list size minus one.
        int row = models.size() - 1;
        assertTrue(models.get(row) instanceof ClearHistoryModel_);
        // The row may lie below the visible area; scrolling to it and idling lays it out, so
        // findViewHolderForAdapterPosition does not return null.
        list.scrollToPosition(row);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Polls for up to ten seconds until the grid has no models. Even after a timeout, the
        // checks below need the DELETE request in the log and no TextModel_ history row left.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!((EpoxyController) list.getEpoxyController()).getAdapter().getCopyOfModels().isEmpty()
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(server.requests().contains("DELETE /api/json/v3/search-history"));
        for (EpoxyModel<?> model : ((EpoxyController) list.getEpoxyController()).getAdapter().getCopyOfModels()) {
            assertFalse(model instanceof TextModel_);
        }
    }

    @Test
    public void queryWithoutMatchShowsEmptyState() throws Exception {
        // The search field is looked up from the list's root view rather than through the
        // SearchView, since both are in the same hierarchy.
        DimensionRecyclerView list = openSearch().requireView().findViewById(R.id.progress_list);
        EditText field = list.getRootView().findViewById(androidx.appcompat.R.id.search_src_text);
        field.setText("harbour");
        // A non-empty result is shown first, so the empty grid seen later follows from the
        // "zzzqqq" query and is not the initial state.
        awaitPosters(list, 2);
        field.setText("zzzqqq");
        long deadline = System.currentTimeMillis() + 10_000;
        // The history write of the query marks that its search has run; the extra idle afterwards
        // delivers the result it posted.
        while (!server.requests().contains("POST /api/json/v3/search-history?q=zzzqqq") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        // Nothing matched: the grid is empty (no UI config is served, so no message either).
        assertTrue(((EpoxyController) list.getEpoxyController()).getAdapter().getCopyOfModels().isEmpty());
    }

    @Test
    public void systemSearchIntentFillsSearchScreen() throws Exception {
        SearchFragment search = openSearch();
        DimensionRecyclerView list = search.requireView().findViewById(R.id.progress_list);
        // An ACTION_SEARCH intent carrying SearchManager.QUERY is handed straight to onNewIntent
        // of the running activity, without launching a new one.
        Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "harbour");
        ((MainActivity) search.requireActivity()).onNewIntent(intent);
        SearchView searchView = search.requireView().findViewById(R.id.search);
        // The query is asserted without any idling, so the activity must put the text into the
        // SearchView synchronously within onNewIntent.
        assertEquals("harbour", searchView.getQuery().toString());
        assertEquals(2, awaitPosters(list, 2).size());
    }

    @Test
    public void historyRowRunsItsQuery() throws Exception {
        SearchFragment search = openSearch();
        DimensionRecyclerView list = search.requireView().findViewById(R.id.progress_list);
        SearchView searchView = search.requireView().findViewById(R.id.search);
        EditText field = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        field.setText("harbour");
        awaitPosters(list, 2);
        // The history write must reach the server before the query is cleared; otherwise the empty
        // query could list a history without this entry.
        awaitRequest("POST /api/json/v3/search-history?q=harbour");
        field.setText("");
        awaitModels(list, "clear_search_history");
        // Position 0 is the history row for "harbour", as the previous test shows. Clicking it
        // must put that text back into the SearchView and run the search again.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("harbour", searchView.getQuery().toString());
        assertEquals(2, awaitPosters(list, 2).size());
    }

    @Test
    public void programmeResultPlaysItsChannelAtItsTime() throws Exception {
        SearchFragment search = openSearch();
        DimensionRecyclerView list = search.requireView().findViewById(R.id.progress_list);
        EditText field = list.getRootView().findViewById(androidx.appcompat.R.id.search_src_text);
        // "Morning" matches the programme "Morning News" of City News (101); its first airing starts at midnight.
        field.setText("morning");
        // Midnight is taken in the device's default zone for today, in epoch seconds. The expected
        // model id is the prefix, channel 101, a hyphen and that second count, so it matches only
        // an airing starting exactly then.
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        String id = "mediateka_search_carousel_item_101-" + midnight;
        List<EpoxyModel<?>> models = awaitModels(list, id);
        int position = 0;
        while (models.get(position).id() != idOf(id)) position++;
        list.measure(0, 0);
        // The 4000-pixel height lays out enough rows that the programme's position has a view
        // holder to click.
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();

        // The TV tab plays City News from the programme's start, from its archive.
        MainActivity activity = (MainActivity) search.requireActivity();
        // A ViewModelProvider on the activity returns the activity-scoped instance, the one every
        // fragment gets when it asks with the activity as owner, so it shows what the TV tab was
        // told to play.
        CollectionViewModel player = new ViewModelProvider(activity).get(CollectionViewModel.class);
        // Waits up to 30 seconds for the archive seek at the programme's start; the assertion at
        // the end repeats the check with the full log as its message.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!server.requests().contains("GET /api/json/v3/channel/101/seek?ts=" + midnight) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(R.id.tv, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        // The last event must be an AccountInfo for channel 101 that is not live and whose
        // position equals the midnight second count.
        AccountInfo played = (AccountInfo) player.events.getValue();
        assertEquals(101, played.channelId);
        assertFalse(played.live);
        assertEquals(midnight, played.position);
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/json/v3/channel/101/seek?ts=" + midnight));
    }

    /** Logs in as 100100, starts the app from its launcher intent and opens the search tab. */
    private static SearchFragment openSearch() throws Exception {
        // Every call logs in anew and launches a new activity, so each test that uses it begins at
        // a signed-in search tab.
        Context app = RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        // Runs the login call on the LoginManager's io dispatcher and blocks until it finishes, so
        // the session exists before the activity starts.
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.search);
        ShadowLooper.idleMainLooper();
        return (SearchFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper until the stand-in received {@code request} (or thirty seconds pass). */
    private void awaitRequest(String request) throws InterruptedException {
        // Matching is on the exact request line, query string included, so
        // "search-history?q=harbour" is not satisfied by a request for another query.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!server.requests().contains(request) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(server.requests().toString(), server.requests().contains(request));
    }

    private static long idOf(String id) {
        // A throwaway SearchLogoModel_ turns the string into its long id. Comparing that id with
        // headers, carousels and clear-history rows works only because those models also take
        // their ids from the same strings.
        return new SearchLogoModel_().withId(id).id();
    }

    /** Runs the main looper until the result grid holds the model {@code id} (or thirty seconds pass). */
    private static List<EpoxyModel<?>> awaitModels(DimensionRecyclerView list, String id) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        List<EpoxyModel<?>> models = new ArrayList<>();
        // The do-while sleeps and idles before the first look, and takes a fresh copy of the
        // models each round. On timeout it throws with the last copy so the failure shows what was
        // there.
        do {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            models = ((EpoxyController) list.getEpoxyController()).getAdapter().getCopyOfModels();
            for (EpoxyModel<?> model : models) {
                if (model.id() == idOf(id)) return models;
            }
        } while (System.currentTimeMillis() < deadline);
        throw new AssertionError("no model " + id + " among " + models);
    }

    /** Runs the main looper until the result grid holds {@code count} posters (or thirty seconds pass). */
    private static List<Long> awaitPosters(DimensionRecyclerView list, int count) throws InterruptedException {
        // ids is cleared each round so it counts only the current models. A null controller hits
        // continue, which in a do-while jumps to the condition with ids empty. So with a count of
        // 0, a list not yet built also counts as zero posters.
        List<Long> ids = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 30_000;
        do {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            ids.clear();
            EpoxyController controller = (EpoxyController) list.getEpoxyController();
            if (controller == null) continue;
            for (EpoxyModel<?> model : controller.getAdapter().getCopyOfModels()) {
                if (model instanceof SearchLogoModel_) ids.add(model.id());
            }
        } while (ids.size() != count && System.currentTimeMillis() < deadline);
        // Returns the last ids seen even when the count was not reached; callers assert the size.
        return ids;
    }
}
