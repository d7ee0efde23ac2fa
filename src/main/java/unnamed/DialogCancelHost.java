/*
 * Cancel listener base requiring subclasses to provide their Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public abstract class DialogCancelHost implements DialogInterface.OnCancelListener {
    public abstract Activity getActivity();
}
