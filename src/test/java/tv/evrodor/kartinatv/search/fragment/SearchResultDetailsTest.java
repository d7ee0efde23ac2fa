/*
 * Runs the whole app against a local BackendStub server and checks that a search result opens its
 * details. Each test logs in through the app's LoginManager, launches MainActivity from its
 * launcher intent, selects the search tab and types a query into the SearchView's inner EditText.
 * waitFor polls the Epoxy controller of the result list until the expected poster model appears.
 * The test then lays out the list, clicks that row, and checks three things: the nav host's
 * current destination is the details fragment, its title fills in from the server, and the item
 * was fetched by id.
 */
package tv.evrodor.kartinatv.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;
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
import kotlinx.coroutines.BuildersKt;
import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.TorrovoApp;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.vod.start.fragment.StartDetailsFragment;
import unnamed.AppComponent;
import unnamed.AuthValue;
import unnamed.LoginCall;
import unnamed.LoginManager;
import unnamed.SearchLogoModel_;

/** From the app's start: a catalogue result of the search tab opens that item's details. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultDetailsTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // Each test gets a fresh server, stopped again in tearDown, so the request log checked at
        // the end holds only this test's requests.
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Makes up to 200 rounds of idling the main looper and then sleeping 50 ms, about ten seconds
     * in all. The final idle delivers work posted during the last sleep before the condition is
     * asserted, so a timeout fails with an AssertionError instead of returning quietly.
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
    public void startCatalogueResultOpensItsDetails() throws Exception {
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
        // The activity's primary navigation fragment is the nav host; its child manager's primary
        // fragment is the screen currently shown, read here for the search tab and later for the
        // details screen.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        Fragment search = host.getChildFragmentManager().getPrimaryNavigationFragment();
        DimensionRecyclerView list = search.requireView().findViewById(R.id.progress_list);
        SearchView searchView = search.requireView().findViewById(R.id.search);
        ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setText("mountain");

        // The stand-in's start catalogue holds the one match, "Mountain Road" (s1).
        long poster = new SearchLogoModel_().withId("mediateka_search_carousel_item_s1").id();
        // A one-element array because the lambda can only capture effectively final locals; -1
        // means the poster has not been found yet.
        int[] position = {-1};
        waitFor(() -> {
            // The controller can still be null before the search screen builds its list, which
            // counts as no models. The id to match comes from giving the same string to a fresh
            // SearchLogoModel_, so it equals the id the live model got from that string.
            EpoxyController controller = (EpoxyController) list.getEpoxyController();
            List<EpoxyModel<?>> models = controller == null ? List.of() : controller.getAdapter().getCopyOfModels();
            for (int i = 0; i < models.size(); i++) if (models.get(i).id() == poster) position[0] = i;
            return position[0] >= 0;
        });
        // Rows exist as views only after measure and layout. The height of 1600 gives room for the
        // found position, since findViewHolderForAdapterPosition returns null for a row that was
        // not laid out and the click would then fail.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(position[0]).itemView.performClick();
        ShadowLooper.idleMainLooper();

        // The click has navigated inside the same nav host, so its current destination is now
        // expected to be the details fragment.
        Fragment details = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(details), details instanceof StartDetailsFragment);
        TextView title = details.requireView().findViewById(R.id.year_text);
        // The title is filled in only after the details load arrives, so it is polled rather than
        // read at once.
        waitFor(() -> "Mountain Road".contentEquals(title.getText()));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("GET /mobile/vod/s1")));
    }
}
