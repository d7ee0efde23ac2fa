package tv.evrodor.kartinatv.vod.ivi.fragment

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import categories.CategoryViewModel
import fragments.StatefulFragment
import providers.ScreenStateProvider
import screens.IviScreenState
import state.ScreenState
import viewmodels.IviViewModel

class IviFragment : StatefulFragment(), ScreenStateProvider {

    private val iviViewModel by viewModels<IviViewModel>()
    /**
     * Activity-scoped, so fragments of one activity share it, while the Ivi view model belongs to
     * this fragment.
     */
    private val categoryViewModel by activityViewModels<CategoryViewModel>()

    override fun createState(): ScreenState = IviScreenState(
        this,
        categoryViewModel,
        iviViewModel
    )

}
