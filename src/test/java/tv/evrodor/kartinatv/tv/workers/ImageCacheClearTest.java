/*
 * Checks that signing in through the app's own sign-in screen leads the app to enqueue
 * ImageClearWorker through its WorkManager set-up. The worker must finish and empty Glide's photo
 * cache directory. setUp points the app at a fresh BackendStub, then clears WorkManager's static
 * instances by reflection and tears down Glide, so both start anew with this test's application.
 * The test seeds the cache with one file before launch, drives the sign-in form, waits for
 * navigation to the menu, then polls WorkManager for exactly one succeeded job with the worker's
 * class name as tag.
 */
package tv.evrodor.kartinatv.tv.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import java.io.File;
import java.lang.reflect.Field;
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
import stubs.BackendStub;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;

/** After a sign-in the image-clear worker runs through the app's worker set-up and empties the image cache. */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheClearTest {
    /**
     * Started before each test and stopped after it; its address is what the app is configured to
     * call.
     */
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        // The static base URL survives across tests in one JVM, so it is reset to the default
        // host.
        unnamed.ApiUrls.baseUrl = unnamed.ApiUrls.DEFAULT_HOST;
        server = BackendStub.start(0);
        System.setProperty("api.local.base", server.baseUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE)
                .edit().putString("host", server.baseUrl()).commit();
        // A fresh process: WorkManager and the image loader are not yet started (earlier tests in this JVM may have).
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            // Both fields are private statics, so setAccessible is needed, and set is called with
            // a null receiver.
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Glide's singleton is released too, so the image loader is built again for this
        // application and its cache.
        Glide.tearDown();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 200 times with 50 ms sleeps, about 10 s, running the main looper each time; a
     * final run and assert turns a timeout into a test failure.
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
    public void signInClearsTheImageCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A file is put into the photo cache before launch so that an empty directory afterwards
        // can only come from the worker; createNewFile returns false if the file already exists.
        File cache = Glide.getPhotoCacheDir(app);
        assertTrue(new File(cache, "poster.0").createNewFile());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        NavController nav = host.getNavController();
        // The sign-in screen is opened through the navigation action, as the app's own flow would
        // do.
        nav.navigate(R.id.open_external_auth);
        ShadowLooper.idleMainLooper();
        Fragment signIn = host.getChildFragmentManager().getPrimaryNavigationFragment();
        View screen = signIn.requireView();
        // The credentials group becomes visible only once the screen is ready for input, so the
        // fields are filled after that.
        waitFor(() -> screen.findViewById(R.id.credentials_group).getVisibility() == View.VISIBLE);
        EditText login = ((TextInputLayout) screen.findViewById(R.id.login_input)).getEditText();
        EditText pass = ((TextInputLayout) screen.findViewById(R.id.password_input)).getEditText();
        login.setText("100100");
        pass.setText("secret");
        screen.findViewById(R.id.submit_button).performClick();
        // Reaching menuFragment marks a completed sign-in; the worker is checked only after that.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.menuFragment);

        waitFor(() -> {
            try {
                // get() blocks on the future and throws checked exceptions, which a
                // BooleanSupplier cannot declare, so they are wrapped.
                List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(ImageClearWorker.class.getName()).get();
                // Exactly one job must exist, so enqueuing it twice also fails the test.
                return work.size() == 1 && work.get(0).getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // File.list() returns null when the directory is gone, and that case counts as zero files.
        String[] left = cache.list();
        assertEquals(0, left == null ? 0 : left.length);
    }
}
