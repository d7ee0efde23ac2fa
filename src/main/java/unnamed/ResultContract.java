/*
 * An ActivityResultContract from a permission name to a granted flag. All three steps are
 * forwarded to one ActivityResultContracts.RequestPermission that this object owns; these methods
 * never read kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity-result contract by kind, as the push engagement dialog registers it: kind 1 asks for
 * one runtime permission (the library's RequestPermission).
 */
public final class ResultContract extends ActivityResultContract<String, Boolean> {
    public final int kind;
    public final ActivityResultContracts.RequestPermission permission = new ActivityResultContracts.RequestPermission();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String input) {
        return permission.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, String input) {
        // Lets the library answer without launching anything when the permission is already
        // granted. A non-null result skips the system dialog.
        return permission.getSynchronousResult(context, input);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // The granted flag is read from the returned intent exactly as the library reads it.
        return permission.parseResult(resultCode, intent);
    }
}
