/*
 * Has no view of its own: all of its work happens once in onCreate, before any layout would be
 * shown.
 */
package subscription

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import tv.evrodor.kartinatv.main.activity.BillingActivity

/**
 * The subscription step of the support screen (SupportActivity, help type "help_type_subscribe").
 * The app's subscription screen is BillingActivity, which the "subscribe" deep link opens too; this
 * fragment opens it the same way (no preselected "item") and closes the support screen behind it.
 */
class SubscriptionFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the fragment is restored with saved state, so a recreated fragment does not
        // open a second billing screen.
        if (savedInstanceState == null) {
            val activity = requireActivity()
            val billingIntent = Intent(activity, BillingActivity::class.java)
            // Puts an explicit null under "item", so the extra exists but names nothing to
            // preselect.
            billingIntent.putExtra("item", null as String?)
            activity.startActivity(billingIntent)
            activity.finish()
        }
    }
}
