/*
 * Connects the management layout to ManageViewModel. onViewCreated sets up the list and the reset
 * button, subscribes the adapter to the groups and to both flag maps, and then starts the load.
 * New groups rebuild the adapter's flat channel list, and any change to the shown or favourite map
 * redraws every row. Rows take their switch and box states from those maps and send the user's
 * changes back to the view model.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.tv.dto.TVChannel;
import tv.evrodor.kartinatv.tv.dto.TVGroup;

/**
 * Controller of the channel management screen that TVManageFragment creates: every channel with a
 * switch that shows or hides it and a box that makes it a favourite, and a button that shows every
 * channel again. The accepted parental code of the screen's arguments goes with each change.
 */
public final class ManageScreenBinder extends BaseBindingFragment {
    public final Fragment fragment;
    public final ManageViewModel viewModel;
    public final ManageState args;
    public final RowAdapter adapter = new RowAdapter(this);

    public ManageScreenBinder(Fragment fragment, ManageViewModel viewModel, ManageState args) {
        super(R.layout.fragment_tv_manage);
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.args = args;
    }

    @Override
    public Fragment getHost() {
        return fragment;
    }

    @Override
    public void onViewCreated(View view) {
        RecyclerView list = view.findViewById(R.id.manage_list);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(adapter);
        // The reset sends args.password, the code from the screen's arguments, as each show or
        // hide toggle does.
        view.findViewById(R.id.manage_reset).setOnClickListener(v -> viewModel.reset(args.password));
        viewModel.groups.observe(getViewOwner(), adapter::setGroups);
        // Both flows are observed as LiveData tied to the view's lifecycle. Each emission redraws
        // all rows, because any channel's flag can change, including a rollback after a refused
        // request.
        FlowLiveDataConversions.asLiveData(viewModel.state).observe(getViewOwner(), state -> adapter.notifyDataSetChanged());
        FlowLiveDataConversions.asLiveData(viewModel.favorites).observe(getViewOwner(), state -> adapter.notifyDataSetChanged());
        viewModel.load(args.password);
    }

    /** The rows of the list: each channel of each group (R.layout.item_manage_channel). */
    public static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ManageScreenBinder binder;
        /**
         * Starts empty, so getItemCount is 0 until the first groups arrive; setGroups replaces the
         * list rather than changing it.
         */
        public List<TVChannel> channels = Collections.emptyList();

        public RowAdapter(ManageScreenBinder binder) {
            this.binder = binder;
        }

        /**
         * Flattens the groups in order. For example, groups of 3 and 2 channels give 5 rows, with
         * the first group's channels at positions 0 to 2. A null list gives no rows.
         */
        public void setGroups(List<TVGroup> groups) {
            List<TVChannel> channels = new ArrayList<>();
            if (groups != null) {
                for (TVGroup group : groups) {
                    channels.addAll(group.getChannels());
                }
            }
            this.channels = channels;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_channel, parent, false);
            // An empty anonymous holder; rows look up their views by id on each bind.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TVChannel channel = channels.get(position);
            ManageViewModel viewModel = binder.viewModel;
            SwitchCompat shown = holder.itemView.findViewById(R.id.manage_visible);
            CheckBox favorite = holder.itemView.findViewById(R.id.manage_favorite);
            // The maps are read at bind time. A channel with no entry falls back to its own hidden
            // and favorite fields.
            Boolean isShown = ((Map<Integer, Boolean>) viewModel.state.getValue()).get(channel.getId());
            Boolean isFavorite = ((Map<Integer, Boolean>) viewModel.favorites.getValue()).get(channel.getId());
            shown.setText(channel.getTitle());
            // The listeners go before the states are set, so binding a row sends nothing.
            shown.setOnCheckedChangeListener(null);
            favorite.setOnCheckedChangeListener(null);
            // For example, a channel with hidden set to true and no map entry shows its switch
            // off; the box is on for any non-zero favorite value.
            shown.setChecked(isShown != null ? isShown : !channel.getHidden());
            favorite.setChecked(isFavorite != null ? isFavorite : channel.getFavorite() != 0L);
            // Each change goes to the view model, which updates its map at once. The redraw that
            // follows rebinds this row, with the listeners cleared first.
            shown.setOnCheckedChangeListener((button, checked) -> viewModel.toggle(channel, checked, binder.args.password));
            favorite.setOnCheckedChangeListener((button, checked) -> viewModel.favorite(channel, checked));
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }
    }
}
