/*
 * A single injection entry point whose implementation fills the dependencies of the given billing
 * activity.
 */
package unnamed;

import tv.evrodor.kartinatv.main.activity.BillingActivity;

/** Injector of the billing screen, implemented by the activity's component: sets its billing manager. */
public interface BillingActivityInjector {
    void injectBillingActivity(BillingActivity activity);
}
