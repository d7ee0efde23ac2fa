package tv.torrovo.downloads;

import unnamed.AppComponentImpl;
import unnamed.AppContainer;
import unnamed.BaseDownloadService;
import unnamed.ComponentManager2;
import unnamed.ContentDownloadManager;
import unnamed.ContentDownloadServiceInjector;
import unnamed.NotificationBuilder;
import unnamed.ServiceComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Holds its dependencies as fields filled by onCreate from the generated component; they are null
 * until onCreate runs.
 */
public final class ContentDownloadService extends BaseDownloadService implements GeneratedComponentManager {
    /**
     * volatile so a thread that sees a non-null manager outside the lock also sees it fully built.
     */
    public volatile ComponentManager2 componentManager;
    public ContentDownloadManager downloadManager;
    public AppContainer downloadRepository;
    public NotificationBuilder downloadNotifier;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager, guarded by double-checked locking
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag makes a repeated onCreate keep the first set of instances instead of fetching
        // new ones.
        if (!injected) {
            injected = true;
            AppComponentImpl appComponent = ((ServiceComponentImpl) (ContentDownloadServiceInjector) generatedComponent()).appComponent;
            downloadManager = (ContentDownloadManager) appComponent.downloadManagerProvider.get();
            downloadRepository = (AppContainer) appComponent.downloadRepositoryProvider.get();
            downloadNotifier = (NotificationBuilder) appComponent.downloadNotifierProvider.get();
        }
        // The fields are assigned before the base onCreate runs.
        super.onCreate();
    }
}
