/*
 * Drives the download settings screen end to end and checks that each control writes its
 * preference and updates its row. The test seeds media3's index with one completed download so the
 * "remove all" row is visible, then signs in through the external auth screen with the backend
 * stub and opens the settings from the menu. It switches Wi-Fi only off and checks the tracker's
 * requirements. It picks a quality and a retention through the shared SettingsDialogFragment and
 * checks the stored ints and row texts. Finally it confirms "remove all", runs the service intent
 * that the confirmation starts, and expects an empty index. waitFor and current() are the polling
 * and fragment-lookup helpers every step relies on.
 */
package tv.torrovo.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.exoplayer.offline.DefaultDownloadIndex;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadProgress;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.textfield.TextInputLayout;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import kotlinx.serialization.json.Json;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import unnamed.PurchaseDto;
import unnamed.SettingsDialogFragment;

/** From the start: the menu's download settings change the quality, the second row and Wi-Fi only, and "remove all" empties the downloads. */
@RunWith(RobolectricTestRunner.class)
public class DownloadSettingsTest {
    private BackendStub server;
    /**
     * Set in the test once MainActivity is up; current() reads through it, so it must not be
     * called before then.
     */
    private NavHostFragment host;

    @Before
    public void setUp() throws Exception {
        // Clears the static base URL so a value set by an earlier test in this process does not
        // carry over.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        // media3 keeps one manager helper per download service class for the whole process; each test's app has its own manager.
        java.lang.reflect.Field helpers = androidx.media3.exoplayer.offline.DownloadService.class.getDeclaredField("downloadManagerHelpers");
        // Access is forced so get(null) can read the static helper map; clearing it stops the
        // service from reusing a manager helper built for an earlier test's application.
        helpers.setAccessible(true);
        ((java.util.Map<?, ?>) helpers.get(null)).clear();
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        // commit rather than apply writes synchronously, so the stub's address is stored before
        // the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        // Each test starts its own stub in setUp, so this one must be stopped here.
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 600 rounds of 50 ms (about 30 seconds), idling the main looper each time; the
        // final assert fails the test if the condition never holds.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private Fragment current() {
        // The NavHostFragment marks its shown destination as the primary navigation fragment, so
        // this returns whichever screen navigation last opened.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void settingsChangeAndRemoveAll() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        PurchaseDto offer = new PurchaseDto("100100", server.baseUrl() + "/media/a.wav", "a", "a", "iviru", null, null,
                "Film One", null, false, null, null, null, null, 0, null, null, null, 1000L, now);
        byte[] data = Json.Default.encodeToString(PurchaseDto.Companion.serializer(), offer).getBytes(StandardCharsets.UTF_8);
        DownloadRequest request = new DownloadRequest.Builder("a", Uri.parse(offer.getLink())).setData(data).build();
        DefaultDownloadIndex index = new DefaultDownloadIndex(new StandaloneDatabaseProvider(app));
        DownloadProgress progress = new DownloadProgress();
        // A completed row with 2048 bytes and 100 percent progress gives the settings screen a
        // download to offer removing, which is why the clear row is expected to be VISIBLE.
        progress.bytesDownloaded = 2048;
        progress.percentDownloaded = 100;
        index.putDownload(new Download(request, Download.STATE_COMPLETED, now, now, 2048, Download.STOP_REASON_NONE,
                Download.FAILURE_REASON_NONE, progress));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        NavController nav = host.getNavController();
        // Navigation starts at the external auth screen; the test waits for its credentials group
        // before typing, then waits until the menu is the current destination.
        nav.navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        View signIn = current().requireView();
        waitFor(() -> signIn.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        ((TextInputLayout) signIn.findViewById(R.id.login_input)).getEditText().setText("100100");
        ((TextInputLayout) signIn.findViewById(R.id.password_input)).getEditText().setText("secret");
        signIn.findViewById(R.id.submit_button).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment);

        current().requireView().findViewById(R.id.menu_download_settings).performClick();
        waitFor(() -> current() instanceof SettingsDownloadsFragment && current().getView() != null);
        SettingsDownloadsFragment settings = (SettingsDownloadsFragment) current();
        View screen = settings.requireView();
        // The defaults passed to the getters below apply only when a key is absent, so each assert
        // proves the key was actually written.
        SharedPreferences prefs = settings.requirePreferences();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.downloads_clear).getVisibility());

        // Wi-Fi only is on by default; switching it off is stored and lets the downloads use any network.
        screen.findViewById(R.id.downloads_wifi_only).performClick();
        // The default of true makes this assert pass only if false was stored under
        // download_wifi_only_setting.
        assertFalse(prefs.getBoolean("download_wifi_only_setting", true));
        // With Wi-Fi only off, the tracker's container must require just NETWORK rather than an
        // unmetered network.
        assertEquals(androidx.media3.exoplayer.scheduler.Requirements.NETWORK,
                settings.downloadTracker.container.getRequirements().getRequirements());

        // The quality row opens the quality dialog; the third quality, remembered, is stored and shown.
        TextView quality = screen.findViewById(R.id.downloads_quality);
        // Before any change the quality row shows "Medium".
        assertTrue(quality.getText().toString().contains("Medium"));
        quality.performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is found by its tag in the settings fragment's child manager, so it must be
        // shown there under "DownloadQualityPicker".
        SettingsDialogFragment dialog = (SettingsDialogFragment) settings.getChildFragmentManager().findFragmentByTag("DownloadQualityPicker");
        View dialogView = dialog.requireView();
        RadioGroup choices = dialogView.findViewById(R.id.quality_choices);
        ((RadioButton) choices.getChildAt(2)).setChecked(true);
        ((CheckBox) dialogView.findViewById(R.id.downloads_option_second)).setChecked(true);
        dialogView.findViewById(R.id.quality_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Choosing the third radio button (child index 2) stores 2, and the ticked checkbox stores
        // download_quality_ask as 1; the row then reads "High".
        assertEquals(2, prefs.getInt("download_quality", 1));
        assertEquals(1, prefs.getInt("download_quality_ask", 0));
        assertTrue(quality.getText().toString().contains("High"));

        // The second row opens the same dialog with its own entries; the chosen one is kept and shown.
        TextView second = screen.findViewById(R.id.downloads_option_second);
        assertFalse(second.getText().toString().contains("30 days"));
        second.performClick();
        ShadowLooper.idleMainLooper();
        // The retention picker reuses the same layout ids (quality_choices, quality_confirm) but
        // is shown under its own tag.
        View secondView = ((SettingsDialogFragment) settings.getChildFragmentManager().findFragmentByTag("DownloadRetentionPicker")).requireView();
        ((RadioButton) ((RadioGroup) secondView.findViewById(R.id.quality_choices)).getChildAt(0)).setChecked(true);
        secondView.findViewById(R.id.quality_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Child index 0 stores download_retention 0, shown as "30 days". The unchanged quality
        // keys prove this dialog writes only its own key.
        assertEquals(0, prefs.getInt("download_retention", 1));
        assertEquals(2, prefs.getInt("download_quality", 1));
        assertEquals(1, prefs.getInt("download_quality_ask", 0));
        assertTrue(second.getText().toString().contains("30 days"));

        // "Remove all" asks first; the confirmation has the download service remove every download.
        screen.findViewById(R.id.downloads_clear).performClick();
        ShadowLooper.idleMainLooper();
        // The confirmation is an AlertDialog; its positive button starts the service rather than
        // removing anything itself.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric records startService calls instead of running them, so the intent is taken
        // from the shadow application, checked, and run by hand.
        Intent removeAll = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ContentDownloadService.class.getName(), removeAll.getComponent().getClassName());
        Robolectric.buildService(ContentDownloadService.class, removeAll).create().startCommand(0, 1);
        // The clear row hides once the index is empty, which the final count confirms.
        waitFor(() -> screen.findViewById(R.id.downloads_clear).getVisibility() == View.GONE);
        assertEquals(0, index.getDownloads().getCount());
    }
}
