/*
 * Screen presenter for the main activity. It refreshes the host's playback control when an item is
 * selected, and on a toggle it plays the current item's source with the screen title and subtitle,
 * then applies a view action to the player container. Its model is built from empty strings and
 * does not depend on the item data.
 */
package unnamed;

import tv.evrodor.kartinatv.main.activity.MainActivity;

public final class MainScreenPresenter extends BaseFragment2 {
    @Override
    public final ScreenModel createModel(ItemData itemData) {
        return new ScreenModel("", "", null, "");
    }

    @Override
    public final void onItemSelected(Long l) {
        // The base selection logic runs before the refresh, so the playback control sees the
        // updated selection.
        super.onItemSelected(l);
        ((PlaybackControl) this.host.getPlaybackControl()).refresh();
    }

    @Override
    public final void onToggled(boolean z) {
        BaseScreen.playUrl(this, ((MainScreenItem) getItem()).source, getTitle(), getSubtitle(), null, null, 56);
        UiUtils.apply(layout.playerContainer, new ViewAction(9));
    }

    public MainScreenPresenter(MainActivity activity, PlayerActivityBinding binding, CollectionViewModel viewModel) {
        super(activity, binding, viewModel);
    }
}
