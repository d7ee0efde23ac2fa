/*
 * Responds to a dialog being dismissed according to type. Types 0 and 1 clear isFullScreen on a
 * PlaybackController2 and null out its mediaPlayer or backgroundPlayer respectively, and any other
 * type finishes the target activity.
 */
package unnamed;

import android.content.DialogInterface;
import androidx.appcompat.app.AppCompatActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int type;
    /**
     * Must be a PlaybackController2 for types 0 and 1 and an AppCompatActivity for any other type,
     * or onDismiss throws ClassCastException.
     */
    public final Object target;

    public DialogDismissListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                PlaybackController2 controller = (PlaybackController2) obj;
                controller.isFullScreen = false;
                controller.mediaPlayer = null;
                return;
            }
            case 1: {
                PlaybackController2 controller = (PlaybackController2) obj;
                controller.isFullScreen = false;
                controller.backgroundPlayer = null;
                return;
            }
            default:
                ((AppCompatActivity) obj).finish();
                return;
        }
    }
}
