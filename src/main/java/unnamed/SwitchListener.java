/*
 * Click handler that sends the user to a system notification settings page through
 * NotificationHelper2.openChannelSettings. It passes a null channel when kind is 0, and the
 * clicked view's tag as the channel id for any other kind.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Click on a switch of the notification settings (SettingsNotificationsFragment). The switches
 * mirror the system's notification settings, so a click opens the system page where the setting
 * lives: kind 0 (the master switch) the app's notification settings, kind 1 (a channel switch) the
 * settings of the channel whose id is the switch's tag. The screen reads the result back on resume.
 */
public final class SwitchListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public SwitchListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            NotificationHelper2.openChannelSettings(this.context, null);
        } else {
            // Every kind other than 0 takes this branch. The tag must be a String or null, or the
            // cast throws ClassCastException.
            NotificationHelper2.openChannelSettings(this.context, (String) view.getTag());
        }
    }
}
