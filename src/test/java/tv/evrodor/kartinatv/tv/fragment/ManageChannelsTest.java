/*
 * Signs in, opens the TV tab and takes the TV fragment's channel model so that reloads can be
 * watched. openManage navigates straight to the management screen with the arguments a parental
 * check would pass, after clearing channelList so that a non-null value later means a fresh load;
 * back clears it again before returning. sent waits both for the server to log a request and for
 * the screen's loading flag to fall, so each change is finished before the next one starts. The
 * test hides one channel and makes another a favourite, checks the TV list, then resets and checks
 * that the hidden channel returns.
 */
package tv.evrodor.kartinatv.tv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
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
import tv.evrodor.kartinatv.main.activity.MainActivity;
import unnamed.AppComponent;
import unnamed.AuthValue;
import unnamed.LoginCall;
import unnamed.LoginManager;
import unnamed.ManageScreenBinder;
import unnamed.Repository2;

/**
 * From the app's start: on the channel management screen (opened as the parental check opens it, with the
 * accepted code) a hidden channel leaves the TV list, a favourite heads it, and reset brings the channel back.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageChannelsTest {
    private BackendStub server;
    /**
     * The activity's nav host, set inside the test; screen() reads the fragment shown in it.
     */
    private Fragment host;
    /** The channel list model the TV list and the management screen share. */
    private Repository2 channels;

    @Before
    public void setUp() throws Exception {
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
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
     * Polls every 20 ms for up to 10 s and then idles once more. It never fails by itself, so
     * callers assert afterwards.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private Fragment screen() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The TV list's rows as shown, once loaded. */
    private List<String> tvList() throws InterruptedException {
        // Rows are read from laid-out children, so the result holds only the rows that fit the
        // 4000-pixel layout, in display order.
        RecyclerView list = screen().requireView().findViewById(R.id.channel_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return shown;
    }

    /** Opens the management screen with the accepted code and waits for its channels and its reload of the TV list. */
    private RecyclerView openManage() throws InterruptedException {
        // Cleared so that the wait below can tell the management screen's reload apart from the
        // list already loaded for the TV screen.
        channels.channelList.setValue(null);
        Bundle args = new Bundle();
        // The code 1234 shows up as protect=1234 in the requests the screen sends.
        args.putLong("password", 1234L);
        args.putInt("type", 0);
        NavHostFragment.findNavController(screen()).navigate(R.id.action_global_tvManageFragment, args);
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen().requireView().findViewById(R.id.manage_list);
        // Both conditions must hold: the management list has rows and the channel list has been
        // loaded again.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && channels.channelList.getValue() != null);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /**
     * The manage_visible switch carries the channel's title, so rows are matched by it; a row that
     * was not laid out throws.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.manage_visible)).getText().toString().equals(title)) return row;
        }
        throw new AssertionError("No row " + title);
    }

    /** Whether the server got a request starting with [request] (method, path, query). */
    private boolean received(String request) {
        return server.requests().stream().anyMatch(r -> r.startsWith(request));
    }

    /** Waits until the server got the request and the change is done. */
    private void sent(String request) throws InterruptedException {
        // The binding is cast to reach the screen's view model. Once the request is logged,
        // loadingState turning false marks the change as finished.
        ManageScreenBinder binder = (ManageScreenBinder) ((TVManageFragment) screen()).binding;
        waitUntil(() -> received(request) && !binder.viewModel.loadingState.getValue());
        assertTrue(server.requests().toString(), received(request));
    }

    /** Back to the TV list, which loads again. */
    private void back() {
        // Cleared before popping, so the TV list that comes back is filled by a new load.
        channels.channelList.setValue(null);
        NavHostFragment.findNavController(screen()).popBackStack();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void hideFavouriteAndReset() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) ((TorrovoApp) app).generatedComponent();
        LoginManager manager = (LoginManager) component.pipeline.get();
        LoginCall login = new LoginCall(new AuthValue("100100", "secret", "", false), manager);
        BuildersKt.runBlocking(manager.getSettings().io,
                (scope, c) -> login.invoke((value, c2) -> Unit.INSTANCE, c));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tv);
        ShadowLooper.idleMainLooper();
        host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        // Kept in the field that openManage and back clear, so both see the same model instance.
        channels = (Repository2) ((TVFragment) screen()).tvViewModel$delegate.getValue();
        assertTrue(tvList().contains("City News"));

        // Hide "City News", make "Cinema One" a favourite.
        RecyclerView manage = openManage();
        // Opening the screen already requested the channels with the code and show=1.
        assertTrue(received("GET /api/json/v3/channels?protect=1234&show=1"));
        ((CompoundButton) row(manage, "City News").findViewById(R.id.manage_visible)).performClick();
        // Toggling the visibility switch sends a hide request for channel 101 with the code.
        sent("POST /api/json/v3/channel/101/hide?protect=1234");
        ((CompoundButton) row(manage, "Cinema One").findViewById(R.id.manage_favorite)).performClick();
        sent("PUT /api/json/v3/favorites/channels/201");
        back();
        List<String> shown = tvList();
        assertFalse(shown.toString(), shown.contains("City News"));
        // Favourites head the list: a "Following" row comes first and the new favourite follows
        // it, ahead of every ordinary channel.
        assertEquals(shown.toString(), "Following", shown.get(0));
        assertEquals(shown.toString(), "Cinema One", shown.get(1));

        // Reset shows every channel again.
        manage = openManage();
        screen().requireView().findViewById(R.id.manage_reset).performClick();
        // Reset is a single request for all channels with the code; afterwards City News is listed
        // again.
        sent("DELETE /api/json/v3/channel/reset?protect=1234");
        back();
        assertTrue(tvList().toString(), tvList().contains("City News"));
    }
}
