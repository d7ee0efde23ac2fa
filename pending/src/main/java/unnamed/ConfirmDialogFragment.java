/*
 * Dialog fragment whose X builds a ws from l() and w0, and whose V calls W with both flags false.
 */
package unnamed;

import android.app.Dialog;

public class ConfirmDialogFragment extends bc {
    @Override
    public final void V() {
        if (C0 instanceof ws) {
            boolean flag = ((ws) C0).i().J;
        }
        W(false, false);
    }

    @Override
    public Dialog X() {
        return new ws(l(), w0);
    }
}
