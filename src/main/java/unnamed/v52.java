/*
 * Plain holder of a dialog's root view, its two buttons and a kind tag. The buttons are typed as
 * Object, so callers cast them before use.
 */
package unnamed;

import android.view.View;

/**
 * The view binding of a two-button dialog (layout alert_dialog_with_subtitle), as the push
 * engagement dialog builds it: its root and the positive and negative buttons.
 */
public final class v52 {
    public final View root;
    public final Object positiveButton;
    public final Object negativeButton;
    public final int kind;

    public v52(View root, Object positiveButton, Object negativeButton, int kind) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.kind = kind;
    }
}
