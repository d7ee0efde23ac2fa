package unnamed;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.torrovo.downloads.DownloadsFragment;
import tv.evrodor.kartinatv.menu.fragment.PasswordCheckFragment;
import tv.evrodor.kartinatv.menu.fragment.SettingsFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import com.google.android.material.button.MaterialButton;

/**
 * Single callback type; the behaviour is selected by kind, the captured value is target. Only the
 * kinds whose screens are in the build are here (5: the offline downloads screen's back press
 * finishes the activity; 15: the parental code dialog's answers; 24: the settings screen's refresh
 * spinner follows the view model's loading state); the others wait verbatim in pending/src/main/java/unnamed/ActionHandler2Rest.java.
 */
public final class ActionHandler2 implements Function1 {
    public final Object target;
    public final int kind;

    public ActionHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        if (kind == 5) {
            DownloadsFragment fragment = (DownloadsFragment) target;
            // getActivity() is null for a detached fragment, and then nothing is
            // finished.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return Unit.INSTANCE;
        }
        if (kind == 15) {
            PasswordCheckFragment fragment = (PasswordCheckFragment) target;
            MessageEvent event = (MessageEvent) obj;
            PasswordCheckBinding binding = fragment.binding;
            // The button text is reset on every event, stale or not. Only the message
            // depends on the event's age.
            DrawableButtonExtensionsKt.hideProgress((MaterialButton) binding.submitButton, 2132017642);
            // This uses the same 1500 ms freshness window as kind 10.
            if (System.currentTimeMillis() - event.timestamp < 1500L) {
                String message = event.message;
                AppSessionHelper.showSnackbar(4, fragment.getActivity(), message);
            }
            return Unit.INSTANCE;
        }
        if (kind == 24) {
            SettingsFragment fragment = (SettingsFragment) target;
            LoadingState state = (LoadingState) obj;
            SettingsBinding binding = fragment.binding;
            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(state.loading);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("ActionHandler2 kind " + kind + " is not in the build (see ActionHandler2Rest)");
    }
}
