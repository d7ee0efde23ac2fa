package tv.evrodor.kartinatv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.Bootstrap;

/** Robolectric builds the Application named in the manifest and runs its onCreate. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static final String WORKER = "tv.evrodor.kartinatv.billing.google.PurchaseAckWorker";

    @Test
    public void applicationStartsFromManifest() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof TorrovoApp);
        TorrovoApp app = (TorrovoApp) application;

        assertSame(app, AppUtils.application);
        assertNotNull(Bootstrap.INSTANCE.getConfig());
        assertTrue(app.initialized);

        AppComponent component = (AppComponent) app.generatedComponent();
        assertSame(component, app.generatedComponent());

        // The worker factory hands PurchaseAckWorker the component's assisted factory; other
        // workers are left to WorkManager's default factory.
        assertNotNull(app.workScheduler);
        assertSame(component.eventBus, app.workScheduler.workerFactories.get(WORKER));
        assertNull(app.workScheduler.createWorker(app, "androidx.work.OverwritingInputMerger", null));
    }
}
