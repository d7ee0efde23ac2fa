package tv.evrodor.kartinatv.vod.ivi.fragment

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import categories.CategoryViewModel
import unnamed.HiltBaseFragment
import unnamed.ListCallbacks
import screens.IviScreenState
import unnamed.BaseBindingFragment
import tv.evrodor.kartinatv.R
import viewmodels.IviViewModel

class IviFragment : HiltBaseFragment(), ListCallbacks {

    private val iviViewModel by viewModels<IviViewModel>({ NavHostFragment.findNavController(this).getBackStackEntry(R.id.iviFragment) }) { defaultViewModelProviderFactory }
    /**
     * Activity-scoped, so fragments of one activity share it, while the Ivi view model belongs to
     * this screen (its back-stack entry, shared with its category picker).
     */
    private val categoryViewModel by activityViewModels<CategoryViewModel>()

    override fun createBinding(): BaseBindingFragment = IviScreenState(
        this,
        categoryViewModel,
        iviViewModel
    )

}
