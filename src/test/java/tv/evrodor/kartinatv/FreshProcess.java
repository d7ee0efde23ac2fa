/*
 * Runs as a Robolectric lifecycle hook. It nulls a private static androidx singleton by
 * reflection, then sets both SessionManager sign-in values to false, so every test's Application
 * begins from those values.
 */
package tv.evrodor.kartinatv;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import unnamed.SessionManager;

/**
 * Each test is a fresh start of the app, and on a device each start is a new process; Robolectric runs all
 * tests in one JVM. Before each test's Application is made, this drops what androidx keeps for the whole
 * process from the first Application it saw: the AndroidViewModel factory, which would otherwise hand every
 * later test's AndroidViewModels (SessionManager: the stored session) an earlier test's Application and its
 * preferences. The app's own process-wide sign-in flags start as in a new process too: nobody signed in (the
 * share repository is the app graph's own). Registered in META-INF/services.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            factory.setAccessible(true);
            // Field.set ignores the object argument for a static field, so passing null as the
            // target clears the static itself.
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the setup outright instead of letting tests
            // run against an earlier test's factory.
            throw new IllegalStateException(e);
        }
        // Both the observable state and the plain flag are reset. Resetting only one would leave
        // the two disagreeing when the test starts.
        SessionManager.state.setValue(false);
        SessionManager.loggedIn = false;
    }
}
