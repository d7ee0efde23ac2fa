/*
 * Reads the launcher from the shared reference only at launch time, so the holder can be built
 * before registration. launch itself needs the reference already set, because an empty one fails
 * on the cast call.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import java.util.concurrent.atomic.AtomicReference;

/** The launcher of a registered activity-result request, read from the registrar's reference. */
public final class ResultLauncherHolder {
    public final AtomicReference launcher;

    public ResultLauncherHolder(AtomicReference launcher) {
        this.launcher = launcher;
    }

    public void launch(Object input, ActivityOptionsCompat options) {
        ((ActivityResultLauncher) launcher.get()).launch(input, options);
    }
}
