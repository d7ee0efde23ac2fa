package categories

import androidx.lifecycle.ViewModel

/**
 * The activity-shared view model the IVI catalogue screen (IviFragment) hands its screen state; no
 * member of it is called, so it declares none.
 */
class CategoryViewModel : ViewModel()
