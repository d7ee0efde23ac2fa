/*
 * An ActivityResultCallback that holds a kind and an owner. onActivityResult reads neither of them
 * and passes whatever result object arrives straight to AppLog.trace.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * The activity-result callback of the push engagement dialog's permission request (kind 21): the
 * answer is only traced; the dialog's button already stored that it asked and closed the dialog.
 */
public final class ResultCallbackFactory implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object owner;

    public ResultCallbackFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        AppLog.trace(result);
    }
}
