/*
 * Builds the VOD board's Epoxy models inside an EpoxyController build pass. invoke walks the board
 * entries, turns each ChannelEntry into a VodBoardItem and a VodBoardModel, and adds the model to
 * the controller it was given. Each tile's click listener calls open, which finds the
 * NavController from the clicked view and navigates by the item's promoType.
 */
package unnamed;

import java.util.ArrayList;

import android.os.Bundle;
import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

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
        // This call and the one on the entry below only force a NullPointerException on a null
        // controller or entry.
        controller.getClass();
        int index = 0;
        for (Object element : boards) {
            int next = index + 1;
            // index is counted only so that throwIndexOverflow fires once the count passes
            // Integer.MAX_VALUE and wraps negative.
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
            // The Epoxy id comes from the entry id, so id "x" gives "item_vod_board_grid_x". This
            // lets a rebuilt list match each tile to the same service when diffing.
            boardModel.id("item_vod_board_grid_".concat(boardKey));
            boardModel.item = boardItem;
            // The first commit's merged click kind 18 (item and controller): open(..) below.
            OnModelClickListener clickHandler = (model, parentView, clickedView, position) -> open(clickedView, boardItem);
            // The listener is wrapped, and VodBoardModel.equals only checks that it is present, so
            // a new lambda on every build does not count as a change.
            boardModel.clickAction = new WrappedEpoxyModelClickListener(clickHandler);
            // addTo adds the model to the controller once.
            boardModel.addTo(controller);
            index = next;
        }
        return Unit.INSTANCE;
    }

    /**
     * A tile opens its catalogue's screen, chosen by the service id: "startru" the Start screen,
     * "iviru" the IVI catalogue screen, any other provider the Mediateka screen for that service
     * (its content id).
     */
    static void open(View view, VodBoardItem item) {
        // Walks up from the clicked view and throws IllegalStateException when no NavController
        // sits above it.
        NavController nav = Navigation.findNavController(view);
        switch (item.promoType) {
            case "startru":
                nav.navigate(R.id.startFragment);
                return;
            case "iviru":
                nav.navigate(R.id.iviFragment);
                return;
            default:
                Bundle args = new Bundle();
                args.putString("content_id", item.promoType);
                // Any other id becomes the "content_id" argument, so promoType "abc" opens
                // mediatekaFragment with content_id "abc".
                nav.navigate(R.id.mediatekaFragment, args);
        }
    }
}
