/*
 * An Epoxy controller whose buildModels simply invokes a replaceable callback with the controller
 * itself. The callback starts as DefaultCallback(7), setCallback swaps it, and onDestroyView
 * replaces it with DefaultCallback(8). From then on, builds no longer go through whatever callback
 * the screen had set.
 */
package tv.evrodor.kartinatv.base.binding.list;

import unnamed.DefaultCallback;
import com.airbnb.epoxy.EpoxyController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EpoxyAsyncController extends EpoxyController {
    /**
     * Called on every buildModels; it can only become null through setCallback(null).
     */
    private Function1 callback;

    public EpoxyAsyncController() {
        super();
        this.callback = new DefaultCallback(7);
    }

    private static final Unit callback$lambda$0(EpoxyController controller) {
        return Unit.INSTANCE;
    }

    public static Unit buildAfterDestroy(EpoxyController controller) {
        return onDestroyView$lambda$0(controller);
    }

    public static Unit buildInitial(EpoxyController controller) {
        return callback$lambda$0(controller);
    }

    private static final Unit onDestroyView$lambda$0(EpoxyController controller) {
        return Unit.INSTANCE;
    }

    @Override
    public void buildModels() {
        this.callback.invoke(this);
    }

    public final Function1 getCallback() {
        return this.callback;
    }

    public final void onDestroyView() {
        // Swapping the callback drops the controller's reference to the screen's callback once the
        // view is gone.
        this.callback = new DefaultCallback(8);
    }

    public final void setCallback(Function1 value) {
        this.callback = value;
    }
}
