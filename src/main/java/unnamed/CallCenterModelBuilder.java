/*
 * Invoked with an EpoxyController, it walks the list in order and adds exactly one model per
 * entry, then returns Unit as a Kotlin builder lambda does. Every card gets its own TaggedHandler,
 * but all of them point at the same presenter.
 */
package unnamed;

import java.util.ArrayList;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelCollector;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The call screen's Epoxy models (CallPresenter): a card per call center, whose click dials its
 * number (TaggedHandler kind 2), and a spacer for an entry with an empty title. These are the first
 * commit's ActionDispatcher kind 1 lines; that kind delegates here.
 */
public final class CallCenterModelBuilder implements Function1 {
    public final ArrayList callCenters;
    public final CallPresenter callCenterController;

    public CallCenterModelBuilder(ArrayList callCenters, CallPresenter callCenterController) {
        this.callCenters = callCenters;
        this.callCenterController = callCenterController;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList callCenters = this.callCenters;
        CallPresenter callCenterController = this.callCenterController;
        ModelCollector collector = (EpoxyController) obj;
        // getClass only forces a NullPointerException when the controller is null, before any
        // model is built.
        collector.getClass();
        int index = 0;
        for (Object element : callCenters) {
            int next = index + 1;
            // The index would go negative only after Integer.MAX_VALUE entries. The check turns
            // that wraparound into a failure, matching Kotlin's indexed iteration.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CallCenter callCenter = (CallCenter) element;
            // An empty title produces a spacer (span kind 9) instead of a call-center
            // card. Spacer ids use the list index so they stay distinct.
            if (callCenter.title.length() == 0) {
                EpoxyModel blankItem = new EmptyItem();
                // Example: an empty title at position 3 gives blank_item_3. The index counts cards
                // as well, so a spacer's id is its position in the whole list.
                blankItem.id("blank_item_" + index);
                blankItem.spanSizeOverride(new AppUtils(9));
                collector.add(blankItem);
            } else {
                CallCenterModel callCenterModel = new CallCenterModel();
                // Cards are identified by title, so two call centers with the same
                // title share an id.
                callCenterModel.id(callCenter.title);
                // The item and the listener are assigned directly before add, so the model is
                // complete when the controller receives it.
                callCenterModel.item = callCenter;
                TaggedHandler clickHandler = new TaggedHandler(2, callCenterController);
                // Epoxy's wrapper passes the clicked model, its bound object, the view and the
                // position on to the handler.
                callCenterModel.onClickListener = new WrappedEpoxyModelClickListener(clickHandler);
                callCenterModel.spanSizeOverride(new AppUtils(10));
                collector.add(callCenterModel);
            }
            // index advances only at the end of the loop, so throughout the body it is the entry's
            // zero-based position.
            index = next;
        }
        return Unit.INSTANCE;
    }
}
