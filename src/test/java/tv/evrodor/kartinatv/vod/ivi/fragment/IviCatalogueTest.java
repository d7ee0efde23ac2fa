/*
 * Drives the IVI catalogue screen from a real app start: sign in, open the VOD tab, tap the third
 * board tile, then check the list, the category or genre picker, and the details screen. Each step
 * is checked against BackendStub's recorded requests. The helpers share one pattern: current()
 * finds the fragment shown in the nested nav host, rows() waits for an exact item count before
 * laying out and reading texts, and click() taps a bound row and runs the looper. The same
 * year_text view carries the header label on the catalogue screen and the title on the details
 * screen. The second test restarts the server with edited data before the app starts, so the
 * catalogue has no categories.
 */
package tv.evrodor.kartinatv.vod.ivi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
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

/**
 * From the app's start: the VOD board's mobile catalogue tile opens the IVI catalogue screen, which lists the
 * stand-in's items; a category picked in the header's picker narrows the list, and an item opens its IVI details.
 */
@RunWith(RobolectricTestRunner.class)
public class IviCatalogueTest {
    /**
     * Replaced inside the second test, so it is not final; tearDown stops whichever server is
     * current.
     */
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh start of the app: the backend host starts as the default one.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        server = BackendStub.start(0);
        // The host is set through a helper because the second test must repeat it after starting a
        // new server on a new address.
        setHost();
    }

    private void setHost() {
        System.setProperty("api.local.base", server.baseUrl());
        // commit() writes synchronously, so the new host is stored before the next activity reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 600 checks 50 ms apart, about 30 s, longer than the other tests' helpers; the
        // final assert turns a timeout into a failure.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The screen shown is the primary navigation fragment of the activity's primary nav host, so
     * after each navigation this returns the new screen.
     */
    private static Fragment current(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The texts of the rows of the screen's list, once it shows [count] rows. */
    private static List<String> rows(MainActivity activity, int count) throws Exception {
        // The list is looked up on the current screen each call, so the same helper serves the
        // catalogue and the picker.
        RecyclerView list = current(activity).requireView().findViewById(R.id.home_list);
        // Waiting for the exact count avoids reading a list that has not yet been replaced after
        // narrowing.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        // Layout binds all view holders; each row's item view is itself the TextView that gets
        // read.
        list.layout(0, 0, 480, 1600);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        return texts;
    }

    /** Whether the stand-in received a request starting with [prefix] (the IVI calls add the app version). */
    private boolean asked(String prefix) {
        // A prefix match is used because the IVI requests end with extra query parameters.
        return server.requests().stream().anyMatch(r -> r.startsWith(prefix));
    }

    private static void click(MainActivity activity, int position) {
        RecyclerView list = current(activity).requireView().findViewById(R.id.home_list);
        // The position must already be bound by an earlier layout, as rows() or openCatalogue()
        // does, or the view holder is null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Running the looper lets the navigation triggered by the click complete before the caller
        // checks current().
        ShadowLooper.idleMainLooper();
    }

    /** Signs in from the app's start and opens the VOD tab's third tile, the mobile catalogue (service "iviru"). */
    private MainActivity openCatalogue() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();

        // Sign in on the app's sign-in screen.
        host.getNavController().navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        // The account request shows the sign-in is done, which the board needs before loading
        // services.
        waitFor(() -> server.requests().contains("GET /api/json/v3/account"));

        // The vod tab's third tile.
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.vod);
        ShadowLooper.idleMainLooper();
        RecyclerView board = current(activity).requireView().findViewById(R.id.home_list);
        // The board must show all three tiles before the third one, at index 2, can be clicked.
        waitFor(() -> board.getAdapter() != null && board.getAdapter().getItemCount() == 3);
        board.measure(0, 0);
        board.layout(0, 0, 480, 800);
        click(activity, 2);
        // The failure message names whichever fragment opened instead.
        assertTrue(String.valueOf(current(activity)), current(activity) instanceof IviFragment);
        return activity;
    }

    @Test
    public void iviTileListsNarrowsAndOpensDetails() throws Exception {
        MainActivity activity = openCatalogue();
        // Two items are listed under the default category, sent as category=0&genre=0.
        assertEquals(List.of("Blue Valley", "Harbour Watch"), rows(activity, 2));
        TextView header = current(activity).requireView().findViewById(R.id.year_text);
        assertEquals("All categories", header.getText().toString());
        // The message lists all requests if the unfiltered catalogue call is missing.
        assertTrue(server.requests().toString(), asked("GET /mobileapi/catalogue?category=0&genre=0&"));

        // The header opens the category picker: the default category, then the stand-in's categories.
        header.performClick();
        // Running the looper completes the navigation to the picker.
        ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(current(activity)), current(activity) instanceof IviCategoryPickerFragment);
        // The default "All categories" entry comes first, then the server's categories, so index 2
        // is "Series".
        assertEquals(List.of("All categories", "Films", "Series"), rows(activity, 3));

        // Picking one lists only its items, under its title.
        click(activity, 2);
        // Picking returns to the catalogue screen, whose request then carries the chosen
        // category's id, 2.
        waitFor(() -> current(activity) instanceof IviFragment);
        waitFor(() -> asked("GET /mobileapi/catalogue?category=2&genre=0&"));
        // Waiting for exactly one row confirms the list was narrowed, not just reloaded.
        assertEquals(List.of("Harbour Watch"), rows(activity, 1));
        // The header now shows the picked category's name.
        assertEquals("Series", ((TextView) current(activity).requireView().findViewById(R.id.year_text)).getText().toString());

        // The item opens its IVI details, loaded from its info address.
        click(activity, 0);
        // Tapping the only row opens the details screen.
        assertTrue(String.valueOf(current(activity)), current(activity) instanceof IviDetailsFragment);
        TextView title = current(activity).requireView().findViewById(R.id.year_text);
        // The details title fills in only after the info request returns, so it is awaited rather
        // than read at once.
        waitFor(() -> "Harbour Watch".contentEquals(title.getText()));
        // The details come from the compilation info request for the item's id, 2001.
        assertTrue(server.requests().toString(), asked("GET /mobileapi/compilationinfo/v7?id=2001"));
    }

    @Test
    public void genreUnderTheDefaultCategoryNarrowsTheList() throws Exception {
        // A catalogue that lists no categories: the picker offers the whole catalogue's genres.
        Map<String, Object> data = BackendStub.loadData(null);
        // The data map is edited before a server is built from it: only the "iviru" service, the
        // mobile catalogue tile, loses its categories.
        for (Object service : (List<?>) data.get("services")) {
            if ("iviru".equals(((Map<?, ?>) service).get("id"))) ((Map<?, ?>) service).remove("categories");
        }
        // The running server is stopped and a new one started with the edited data; its address
        // may change, so setHost runs again before the app starts.
        server.stop();
        server = BackendStub.start(0, data);
        setHost();
        MainActivity activity = openCatalogue();
        assertEquals(List.of("Blue Valley", "Harbour Watch"), rows(activity, 2));
        current(activity).requireView().findViewById(R.id.year_text).performClick();
        ShadowLooper.idleMainLooper();
        // With no categories, the picker lists the catalogue's genres instead of any category
        // entry.
        assertEquals(List.of("Family", "Detective"), rows(activity, 2));

        // Index 1 is "Detective", which sends genre=21 while the category stays at 0.
        click(activity, 1);
        waitFor(() -> current(activity) instanceof IviFragment);
        waitFor(() -> asked("GET /mobileapi/catalogue?category=0&genre=21&"));
        assertEquals(List.of("Harbour Watch"), rows(activity, 1));
        assertEquals("Detective", ((TextView) current(activity).requireView().findViewById(R.id.year_text)).getText().toString());
    }
}
