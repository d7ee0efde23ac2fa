/*
 * Static helpers that attach lifecycle reporting to an activity. dispatch hands a listener to a
 * HostActivity's registry. injectIfNeededIn adds at most one LifecycleReportFragment, and on API
 * 29 and above it also registers callbacks through ReportHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReportFragmentInjector {
    public static void dispatch(Activity activity, LifecycleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // For other activities, or when the registry is null, the listener is not registered
        // anywhere.
        if (activity instanceof HostActivity) {
            ListenerRegistry registry = ((HostActivity) activity).getRegistry();
            if (registry != null) {
                registry.register(listener);
            }
        }
    }

    public static void injectIfNeededIn(ComponentHostActivity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            LifecycleReportFragment.ActivityCallbacks.Companion.getClass();
            ReportHelper.registerCallbacks(activity);
        }
        FragmentManager fm = activity.getFragmentManager();
        // The tag lookup stops repeated calls from adding a second report fragment.
        if (fm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fm.beginTransaction()
                    .add(new LifecycleReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit();
            // Runs the commit now, so the fragment is attached before this method returns.
            fm.executePendingTransactions();
        }
    }
}
