/*
 * Fills the main container with one fragment chosen from the help_type extra, in a single
 * transaction on first creation. A missing or unrecognised help_type gets the call fragment. The
 * web choice also passes the url extra along.
 */
package tv.evrodor.kartinatv.main.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import unnamed.LocaleAwareActivity
import dagger.hilt.android.AndroidEntryPoint
import subscription.SubscriptionFragment
import tv.evrodor.kartinatv.R
import tv.evrodor.kartinatv.boarding.fragment.BoardingFragment
import tv.evrodor.kartinatv.menu.fragment.CallFragment
import web.WebFragment

@AndroidEntryPoint
class SupportActivity : LocaleAwareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // one again here would stack a duplicate.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction().setReorderingAllowed(true)
            val sourceId = intent.getStringExtra("help_type")
            if (sourceId != null ) {
                // For example, help_type_web adds WebFragment with the url extra under key url,
                // which is null if the extra is absent. help_type_subscribe and help_type_boarding
                // get no arguments.
                when(sourceId) {
                    "help_type_web" -> fragmentTransaction.add(R.id.fragment_container_view_main, WebFragment::class.java, bundleOf("url" to intent.getStringExtra("url")))
                    "help_type_subscribe" -> fragmentTransaction.add(R.id.fragment_container_view_main, SubscriptionFragment::class.java, null)
                    "help_type_boarding" -> fragmentTransaction.add(R.id.fragment_container_view_main, BoardingFragment::class.java, null)
                    else -> fragmentTransaction.add(R.id.fragment_container_view_main, CallFragment::class.java, null)
                }
            } else {
                fragmentTransaction.add(R.id.fragment_container_view_main, CallFragment::class.java, null)
            }
            // The commit is scheduled and runs after onCreate returns, not immediately.
            fragmentTransaction.commit()
        }
    }
}
