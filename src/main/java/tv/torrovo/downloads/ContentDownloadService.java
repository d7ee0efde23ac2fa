/*
 * Runs the app's download service: on first creation it pulls the shared media3 DownloadManager
 * and a notification builder out of the Hilt application component, then hands control to the base
 * download service. The component manager is built once under a lock and reused, and the injected
 * flag keeps later onCreate calls from replacing the first values.
 */
package tv.torrovo.downloads;

import androidx.media3.exoplayer.offline.DownloadManager;
import unnamed.AppComponent;
import unnamed.ApplicationComponentManager;
import unnamed.BaseDownloadService;
import unnamed.ComponentManager2;
import unnamed.ContentDownloadServiceInjector;
import unnamed.NotificationBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ContentDownloadService extends BaseDownloadService implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * when another thread has published it.
     */
    public volatile ComponentManager2 componentManager;
    public DownloadManager downloadManager;
    public DownloadManager downloadRepository;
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
        // The fields are filled before super.onCreate() so they are already set when the base
        // class's creation code runs.
        if (!injected) {
            injected = true;
            AppComponent appComponent = ((ApplicationComponentManager) (ContentDownloadServiceInjector) generatedComponent()).component;
            // The manager of the downloads and the repository of their index are the app's one media3 DownloadManager.
            downloadManager = (DownloadManager) appComponent.session.get();
            downloadRepository = (DownloadManager) appComponent.session.get();
            downloadNotifier = new NotificationBuilder(this);
        }
        super.onCreate();
    }
}
