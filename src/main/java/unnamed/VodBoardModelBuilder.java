package unnamed;

import java.util.ArrayList;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import tv.evrodor.kartinatv.R;

/**
 * The VOD board's Epoxy models (VodBoardController.onUpdate): one grid tile per selected service
 * entry, keyed by the entry's id.
 */
public final class VodBoardModelBuilder implements Function1 {
    public final ArrayList boards;
    public final VodBoardController boardController;

    public VodBoardModelBuilder(ArrayList boards, VodBoardController boardController) {
        this.boards = boards;
        this.boardController = boardController;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList boards = this.boards;
        VodBoardController boardController = this.boardController;
        EpoxyController controller = (EpoxyController) obj;
        controller.getClass();
        int index = 0;
        for (Object element : boards) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The entries are the selected services of the account.
            ChannelEntry vodResult = (ChannelEntry) element;
            VodBoardModel boardModel = new VodBoardModel();
            vodResult.getClass();
            String key = vodResult.id;
            // Only the "startru" board goes into the small group.
            int groupId = Intrinsics.areEqual(key, "startru") ? R.id.groupSmall : R.id.groupRegular;
            int hash = key.hashCode();
            String boardKey = vodResult.id;
            VodBoardItem boardItem = new VodBoardItem(groupId, hash, vodResult.image, vodResult.displayName(), vodResult.subtitle, boardKey);
            boardModel.id("item_vod_board_grid_".concat(boardKey));
            boardModel.item = boardItem;
            // What a board click opens (the item and the controller went to merged click kind 18)
            // is not known.
            OnModelClickListener clickHandler = (model, parentView, clickedView, position) -> {
                throw new IllegalStateException("VOD board click: destination of board " + boardItem.promoType + " unknown");
            };
            boardModel.clickAction = new WrappedEpoxyModelClickListener(clickHandler);
            // addTo adds the model to the controller once.
            boardModel.addTo(controller);
            index = next;
        }
        return Unit.INSTANCE;
    }
}
