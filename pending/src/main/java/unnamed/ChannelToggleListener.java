/*
 * Checkbox listener for a channel row. When a row is toggled it finds the row's view holder,
 * writes the new checked state into the view model's channel-state map at once, and starts a
 * repository request on the IO dispatcher within the view model's scope. The request flow is
 * wrapped with an error mapper and a rollback action that keeps a copy of the map taken before the
 * change.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import java.util.HashMap;
import java.util.Map;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import tv.evrodor.kartinatv.tv.dto.TVChannel;

public final class ChannelToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ToggleContext presenter;

    public ChannelToggleListener(ToggleContext toggleContext) {
        this.presenter = toggleContext;
    }

    /**
     * Two listeners are equal only when they hold the very same presenter instance, and hashCode
     * follows the same presenter.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelToggleListener)) {
            return false;
        }
        return this.presenter == ((ChannelToggleListener) obj).presenter;
    }

    @Override
    public final int hashCode() {
        return this.presenter.hashCode();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ToggleViewHolder holder;
        // The holder is resolved from the button's enclosing list; if the button is not inside a
        // list item, or the holder is not a ToggleViewHolder, nothing happens.
        ItemListView list = NavigationUtils.findParentList(compoundButton);
        if (list != null) {
            View itemView = list.findContainingItemView(compoundButton);
            Object childHolder = itemView == null ? null : list.getChildViewHolder(itemView);
            holder = childHolder instanceof ToggleViewHolder ? (ToggleViewHolder) childHolder : null;
        } else {
            holder = null;
        }
        // A position of -1 marks a holder with no current adapter position, and toggles from such
        // rows are ignored.
        if (holder != null && holder.getPosition() != -1) {
            holder.getLayoutIndex();
            holder.getItem();
            ToggleContext toggleContext = this.presenter;
            TVChannel tvChannel = (TVChannel) toggleContext.channel;
            ChannelListScreen screen = (ChannelListScreen) toggleContext.screen;
            ChannelsViewModel viewModel = (ChannelsViewModel) screen.viewModel;
            int id = tvChannel.id;
            long sessionId = ((Session) screen.session).getId();
            MutableStateFlow channelStates = viewModel.channelStates;
            // Previous states are kept to roll back if the request fails
            HashMap previous = new HashMap((Map) channelStates.getValue());
            // A fresh map is built and set instead of mutating the current one, so the state flow
            // sees a new value and emits it.
            HashMap updated = new HashMap((Map) channelStates.getValue());
            updated.put(Integer.valueOf(id), Boolean.valueOf(z));
            channelStates.setValue(updated);
            ChannelRepository repository = viewModel.repository;
            RequestCoroutine request = new RequestCoroutine(null, repository, id, z, sessionId);
            SuspendFlow requestFlow = new SuspendFlow(7, request);
            ErrorMapper errorMapper = new ErrorMapper("manageChannel", 0, null);
            MappedFlow mappedFlow = new MappedFlow(requestFlow, errorMapper, 1);
            FlowOperator operator = new FlowOperator(2, null, 0);
            CombinedFlow flow = new CombinedFlow(operator, mappedFlow);
            RollbackAction rollback = new RollbackAction(viewModel, previous, null, 23);
            // The chain runs on the IO dispatcher and is tied to the view model's scope, so it
            // stops when that scope is cancelled.
            FlowLaunch.launchIn(FlowContexts.flowOn(new CombinedFlow(flow, rollback, 2), viewModel.dispatchers.io), ViewModelKt.getViewModelScope(viewModel));
        }
    }
}
