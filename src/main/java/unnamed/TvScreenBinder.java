package unnamed;

import androidx.fragment.app.Fragment;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.account.dto.AccountSettings;

/**
 * Controller of the TV screen that the TV fragment creates: it keeps the channel list view model,
 * the activity's collection view model and the stream settings the screen plays with. The
 * screen's own views are not known; it shows the channel list's plain layout.
 */
public final class TvScreenBinder extends BaseBindingFragment {
    public final Fragment fragment;
    public final Repository2 tvViewModel;
    public final CollectionViewModel collectionViewModel;
    /** Stream settings: the loaded ones, else the account's, else the defaults. */
    public final AccountSettings settings;

    public TvScreenBinder(Fragment fragment, Repository2 tvViewModel, CollectionViewModel collectionViewModel, AccountSettings settings) {
        super(R.layout.fragment_tv);
        this.fragment = fragment;
        this.tvViewModel = tvViewModel;
        this.collectionViewModel = collectionViewModel;
        this.settings = settings;
    }

    @Override
    public Fragment getHost() {
        return fragment;
    }
}
