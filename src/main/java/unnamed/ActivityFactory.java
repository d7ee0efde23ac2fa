/*
 * A context-available callback bound to one MainActivity: whatever context arrives, it calls that
 * activity's inject.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import tv.evrodor.kartinatv.main.activity.MainActivity;

/** Injects the main screen's fields as soon as it has a context, before onCreate. */
public final class ActivityFactory implements OnContextAvailableListener {
    public final MainActivity activity;
    public final int kind;

    public ActivityFactory(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The context argument is not read; the bound activity is the target.
        activity.inject();
    }
}
