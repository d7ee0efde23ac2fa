// The branch of SettingsToggleListener.onCheckedChanged whose screen (SettingsProtectedFragment) is not
// in the tree yet, moved verbatim from it; it goes back into its switch when that screen comes in (issue 16).
package unnamed;

import tv.evrodor.kartinatv.menu.fragment.SettingsProtectedFragment;
import androidx.lifecycle.LifecycleKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

final class SettingsToggleListenerRest {
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            default:
                ContentViewModel viewModel = ((SettingsProtectedFragment) fragment).getViewModel();
                viewModel.resetState();
                BuildersKt.launch(LifecycleKt.getCoroutineScope(viewModel.owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncTrigger(isChecked, null));
                return;
        }
    }
}
