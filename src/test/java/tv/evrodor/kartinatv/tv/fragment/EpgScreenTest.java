/*
 * Signs in through LoginCall before launching MainActivity, opens the TV tab, and long-presses the
 * second channel row to reach the programme screen that is loaded from the channel's epg request.
 * It checks the text of the first rows, then clicks the first programme and reads what was posted
 * to the CollectionViewModel: an archive item, not a live one, for channel 101, whose position and
 * play link come from that programme's start. Finally it waits until the player's request carries
 * the archive stream for the same start and the server has logged the matching seek request.
 */
package tv.evrodor.kartinatv.tv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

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
import unnamed.AccountInfo;
import unnamed.AppComponent;
import unnamed.AuthValue;
import unnamed.CollectionViewModel;
import unnamed.LoginCall;
import unnamed.LoginManager;

/** From the app's start: a long press on a TV channel lists its programmes of the day; one plays from the archive. */
@RunWith(RobolectricTestRunner.class)
public class EpgScreenTest {
    private BackendStub server;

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
     * Waits up to 10 s for the adapter to have rows, idling every 20 ms, then lays the list out by
     * hand so its child views exist. It does not fail on timeout; the later assertions do.
     */
    private static void waitFor(RecyclerView list) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
    }

    /**
     * row is a child index, not an adapter position, so it reaches only rows that were laid out.
     */
    private static String text(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void channelEpgListsTheDayAndPlaysFromArchive() throws Exception {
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
        // The activity's nav host. Its primary child is the screen shown: first the TV fragment,
        // then the programme fragment after the long press.
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        RecyclerView channels = host.getChildFragmentManager().getPrimaryNavigationFragment()
                .requireView().findViewById(R.id.channel_list);
        waitFor(channels);

        // "City News": a long press opens its programmes.
        assertEquals("City News", text(channels, 1));
        // performLongClick returns true only when a long-click listener handled it, so this also
        // checks that the row responds to a long press.
        assertTrue(channels.getChildAt(1).performLongClick());
        ShadowLooper.idleMainLooper();
        EpgPlaylistSearchFragment epg = (EpgPlaylistSearchFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView programmes = epg.requireView().findViewById(R.id.progress_list);
        waitFor(programmes);
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/json/v3/channel/101/epg"));
        // The stand-in's day for the channel: its three programmes over and over from midnight, 24 in all.
        assertEquals(24, programmes.getAdapter().getItemCount());
        // Each row's text is the start time as HH:mm, two spaces, then the title.
        assertEquals("00:00  Morning News", text(programmes, 0));
        assertEquals("01:00  Weather Today", text(programmes, 1));
        assertEquals("01:30  Business Hour", text(programmes, 2));

        // The first programme plays from its start: its channel, its start and its own play link.
        programmes.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The programme screen's delegate yields the shared CollectionViewModel; after the click
        // and one idle, its events value holds the played item.
        AccountInfo played = (AccountInfo) ((CollectionViewModel) epg.settingsViewModel$delegate.getValue()).events.getValue();
        assertEquals(101, played.channelId);
        assertFalse(played.live);
        assertEquals("Morning News", played.program.getTitle());
        // An archive item starts at its programme's start: position equals that start, and the
        // play path appends ?ts= with the same number.
        assertEquals(played.program.getStart(), played.position);
        assertEquals("/v3/channel/101/play?ts=" + played.program.getStart(), played.links.getPlay().getPath());
        // The player asks the archive stream from the programme's start and gets it.
        CollectionViewModel player = (CollectionViewModel) epg.settingsViewModel$delegate.getValue();
        String stream = "/media/channel-101.wav?ts=" + played.program.getStart();
        long deadline = System.currentTimeMillis() + 10_000;
        // request may still be null or hold an earlier item, so the loop waits until its URI ends
        // with the archive stream for this start; after 10 s the final assertion reports the
        // failure.
        while ((player.request.getValue() == null || !player.request.getValue().item.localConfiguration.uri.toString().endsWith(stream))
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(server.requests().toString(),
                server.requests().contains("GET /api/json/v3/channel/101/seek?ts=" + played.program.getStart()));
        assertTrue(player.request.getValue().item.localConfiguration.uri.toString().endsWith(stream));
    }
}
