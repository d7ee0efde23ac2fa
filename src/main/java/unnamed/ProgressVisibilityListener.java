package unnamed;

import tv.evrodor.kartinatv.base.view.ProgressView;
import androidx.media3.ui.PlayerView;

public final class ProgressVisibilityListener implements PlayerView.ControllerVisibilityListener {
    public final PlaybackController2 presenter;

    public ProgressVisibilityListener(PlaybackController2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        PlaybackController2 presenter = this.presenter;
        Integer state = (Integer) presenter.viewModel.screenMode.getValue();
        Object ui = presenter.getProgressView().getValue();
        ui.getClass();

        // Show the progress only when the given view is gone, the current selection is not 2131362424 and loading is pending
        ((ProgressView) ui).setVisibility((state == null || state.intValue() != 2131362424) && visibility == 8 && PlaybackController2.isLoading(presenter) ? 0 : 8);
    }
}
