package tv.evrodor.kartinatv.base.binding.list;

import unnamed.DefaultCallback;
import unnamed.SuspendFunction1;
import unnamed.Unit2;
import com.airbnb.epoxy.EpoxyController;

public class EpoxyAsyncController extends EpoxyController {
    private SuspendFunction1 callback;

    public EpoxyAsyncController() {
        super();
        // buildModels always calls whichever callback is current, starting with this one.
        this.callback = new DefaultCallback(7);
    }

    private static final Unit2 callback$lambda$0(EpoxyController controller) {
        return Unit2.INSTANCE;
    }

    public static Unit2 buildAfterDestroy(EpoxyController controller) {
        return onDestroyView$lambda$0(controller);
    }

    public static Unit2 buildInitial(EpoxyController controller) {
        return callback$lambda$0(controller);
    }

    private static final Unit2 onDestroyView$lambda$0(EpoxyController controller) {
        return Unit2.INSTANCE;
    }

    @Override
    public void buildModels() {
        // Building is left entirely to the callback, so swapping it changes what the next build
        // produces.
        this.callback.invoke(this);
    }

    public final SuspendFunction1 getCallback() {
        return this.callback;
    }

    public final void onDestroyView() {
        // Replacing the callback drops this controller's reference to the one set for the old
        // view.
        this.callback = new DefaultCallback(8);
    }

    public final void setCallback(SuspendFunction1 value) {
        this.callback = value;
    }
}
