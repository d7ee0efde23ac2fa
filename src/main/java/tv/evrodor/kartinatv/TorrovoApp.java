/*
 * Starts the app and configures WorkManager. onCreate stores the application in
 * AppUtils.application, runs the Bootstrap initializer with the application context when it has no
 * config yet, then calls initPurchaseAckWorker. That method builds workScheduler once, from the
 * PurchaseAckWorker class name paired with the Hilt component's eventBus, and then calls
 * super.onCreate. getWorkManagerConfiguration passes workScheduler to WorkManager as the worker
 * factory, so it depends on onCreate having run first; before that the field is null.
 */
package tv.evrodor.kartinatv;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;

import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.AssistedFactories;
import unnamed.Bootstrap;
import unnamed.Initializer;
import unnamed.Lock;
import unnamed.Preconditions;
import unnamed.ViewHolderModel;
import unnamed.WorkScheduler;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public final class TorrovoApp extends Application implements GeneratedComponentManager, Configuration.Provider {
    /**
     * Set before the setup work runs, so a later call skips the worker registration.
     */
    public boolean initialized;
    public WorkScheduler workScheduler;
    /**
     * Hilt component holder; generatedComponent delegates to it, and the component is first
     * requested inside initPurchaseAckWorker.
     */
    public final ApplicationComponentManager lazyServices = new ApplicationComponentManager(new ViewHolderModel(26, this));
    public final Lock startupLock = new Lock(2);

    public TorrovoApp() {
        super();
        initialized = false;
    }

    @Override
    public final Object generatedComponent() {
        return lazyServices.generatedComponent();
    }

    // Registers the purchase acknowledgement worker once, then completes the Application start-up.
    public final void initPurchaseAckWorker() {
        if (!initialized) {
            initialized = true;
            AppComponent component = (AppComponent) lazyServices.generatedComponent();
            Object[] entries = new Object[2];
            entries[0] = "tv.evrodor.kartinatv.billing.google.PurchaseAckWorker";
            entries[1] = component.eventBus;
            // Fails fast if the component supplies no eventBus, before any factory is built.
            Preconditions.checkEntryNotNull("tv.evrodor.kartinatv.billing.google.PurchaseAckWorker", entries[1]);
            AssistedFactories factories = AssistedFactories.create(1, entries, null);
            workScheduler = new WorkScheduler(factories);
        }
        // Outside the guard, so every call reaches super.onCreate, including a repeated one.
        super.onCreate();
    }

    /** WorkManager builds the app's workers through the app's own worker factory. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workScheduler).build();
    }

    @Override
    public final void onCreate() {
        // Assigned first, so it is in place before the initializer and the component are used.
        AppUtils.application = this;
        Bootstrap bootstrap = Bootstrap.INSTANCE;
        Initializer initializer = null;
        final Initializer current = (Initializer) bootstrap;
        Object config = current != null ? current.getConfig() : null;
        // The initializer runs only while it has no config; a null Bootstrap.INSTANCE skips it
        // entirely.
        if (config == null) {
            final Context context = getApplicationContext();
            Bootstrap bootstrap2 = Bootstrap.INSTANCE;
            if (bootstrap2 != null) {
                initializer = (Initializer) bootstrap2;
            }
            if (initializer != null) {
                initializer.init(context);
            }
        }
        // Last step, so the Hilt component is built after the bootstrap has run.
        initPurchaseAckWorker();
    }
}
