/*
 * Builds pending intents that deliver a media-button key event to a receiver class. The
 * constructor maps a player command number to a key code and rejects any command with no mapping.
 * createPendingIntent then wraps the intent made by buildIntent. foreground, mediaIdForBrowser and
 * extrasForAction are plain fields that can be set before createPendingIntent is called.
 */
package unnamed;

import android.net.Uri;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import com.google.common.base.Preconditions;

public final class MediaButtonHelper {
    public final Context context;
    public final int command;
    public final Class mediaButtonReceiver;
    public final int keyCode;
    public boolean foreground;
    public String mediaIdForBrowser;
    /**
     * Defaults to an empty bundle; buildIntent copies its entries into the intent's extras.
     */
    public Bundle extrasForAction = Bundle.EMPTY;

    public MediaButtonHelper(int command, Context context, Class cls) {
        this.context = context;
        this.command = command;
        int keyCode = 0;
        // Example: command 1 gives 85, commands 6 and 7 both give 88, and command 2 falls through
        // to 0.
        switch (command) {
            case 1:
                keyCode = 85;
                break;
            case 3:
                keyCode = 86;
                break;
            case 11:
                keyCode = 89;
                break;
            case 12:
                keyCode = 90;
                break;
            default:
                switch (command) {
                    case 6:
                    case 7:
                        keyCode = 88;
                        break;
                    case 8:
                    case 9:
                        keyCode = 87;
                        break;
                    default:
                        keyCode = 0;
                        break;
                }
        }
        this.keyCode = keyCode;
        // A command outside the mapping leaves 0, which fails this check, so construction throws
        // IllegalArgumentException.
        Preconditions.checkArgument(isMediaKey(this.keyCode));
        this.mediaButtonReceiver = cls;
        this.foreground = false;
        this.mediaIdForBrowser = null;
    }

    /**
     * keyCode must pass isMediaKey. The intent names cls explicitly, carries mediaIdForBrowser, if set, as
     * its data, and holds a KeyEvent with action 0 under the key-event extra.
     */
    public static Intent buildIntent(Context context, int keyCode, Bundle extrasForAction, String mediaIdForBrowser, Class cls) {
        Preconditions.checkArgument(isMediaKey(keyCode));
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        if (mediaIdForBrowser != null) {
            intent.setData(Uri.parse(mediaIdForBrowser));
        }
        intent.setComponent(new ComponentName(context, cls));
        if (extrasForAction != null) {
            intent.putExtras(extrasForAction);
        }
        intent.putExtra("android.intent.extra.KEY_EVENT", new KeyEvent(0, keyCode));
        return intent;
    }

    /**
     * Accepts exactly the six codes the constructor can produce.
     */
    public static boolean isMediaKey(int keyCode) {
        return keyCode == 87 || keyCode == 88 || keyCode == 86 || keyCode == 90 || keyCode == 89 || keyCode == 85;
    }

    public final PendingIntent createPendingIntent() {
        // The request code is the key code, so intents for different keys stay separate pending
        // intents, while a repeat for the same key updates the existing one. Only command 1 with
        // foreground set on API 26 or later uses a foreground service; every other case uses a
        // plain service.
        return (Build.VERSION.SDK_INT < 26 || !this.foreground || this.command != 1) ? PendingIntent.getService(this.context, this.keyCode, buildIntent(this.context, this.keyCode, this.extrasForAction, this.mediaIdForBrowser, this.mediaButtonReceiver), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getForegroundService(this.context, this.keyCode, buildIntent(this.context, this.keyCode, this.extrasForAction, this.mediaIdForBrowser, this.mediaButtonReceiver), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
