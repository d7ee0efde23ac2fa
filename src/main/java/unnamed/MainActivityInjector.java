/*
 * A single method that a component implements to fill a MainActivity's injected members.
 */
package unnamed;

import tv.evrodor.kartinatv.main.activity.MainActivity;

/** Injector of the main screen, implemented by the activity's component: sets its media player. */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
