/*
 * A single click listener that chooses its action by an int code on a FragmentViewDelegate. Code 0
 * submits the form. Code 1 logs a "pricing_shown" event and then handles AppSessionHelper.KIND_3.
 * Any other code handles AppUtils.typeTwo.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final FragmentViewDelegate target;

    /**
     * The parameters run delegate first, then code, which is the reverse of the field order.
     */
    public ClickDispatcher(FragmentViewDelegate action, int i) {
        this.action = i;
        this.target = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        FragmentViewDelegate action = this.target;
        switch (i) {
            case 0:
                action.submitForm();
                return;
            case 1:
                Analytics eventBus2 = action.presenterFactory;
                // The analytics event is logged before the event is handled, with null passed as
                // the second argument.
                eventBus2.logEvent("pricing_shown", null);
                action.handleEvent(AppSessionHelper.KIND_3);
                return;
            default:
                action.handleEvent(AppUtils.typeTwo);
                return;
        }
    }
}
