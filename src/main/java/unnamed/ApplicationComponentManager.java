/*
 * Wraps the application's AppComponent so that services get their injectors from one object that
 * implements both injector interfaces.
 */
package unnamed;

/** The component of a service (PlayerService): the services it injects come from the application's component. */
public final class ApplicationComponentManager implements PlayerServiceInjector, ContentDownloadServiceInjector {
    public final AppComponent component;

    public ApplicationComponentManager(AppComponent component) {
        this.component = component;
    }
}
