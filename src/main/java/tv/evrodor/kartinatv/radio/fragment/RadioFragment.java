/*
 * Lists the radio channels and hands the chosen one to the background player service.
 * onViewCreated puts two observers on the activity-scoped RadioViewModel: channels fills the
 * adapter and channelClicks calls play. A row click goes to RadioViewModel.openChannel with the
 * adapter's current list, and play starts only what the view model posts back on channelClicks, so
 * a click reaches the service only through the view model. started keeps the same channel object
 * from being started twice.
 */
package tv.evrodor.kartinatv.radio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.service.PlayerService;
import unnamed.RadioChannel;
import unnamed.RadioViewModel;

/**
 * The radio tab's start destination (radio_graph): the channel list of the activity's
 * RadioViewModel, one name a row. A click opens the channel through RadioViewModel.openChannel;
 * each channel posted to channelClicks is played by the player service (PlayerService, extra
 * radio_id), the app's background player; a station parked by the
 * radio/radio/{id} link (extra radio_id, OpenRadioTask) is opened once the list is loaded.
 */
public final class RadioFragment extends Fragment {
    public RadioViewModel viewModel;
    public final ChannelAdapter adapter = new ChannelAdapter(this);
    /** The last channel handed to the player service; the LiveData's replay of it starts nothing. */
    public RadioChannel started;

    public RadioFragment() {
        super(R.layout.fragment_radio);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity-scoped, as the radio player reads it (ViewModelFactoryProvider kinds 15-17).
        viewModel = new ViewModelProvider(requireActivity()).get(RadioViewModel.class);
        RecyclerView list = view.findViewById(R.id.channel_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // Both observers follow the view lifecycle: they stop when the view is destroyed and are
        // added again by the next onViewCreated.
        viewModel.channels.observe(getViewLifecycleOwner(), adapter::setChannels);
        viewModel.channelClicks.observe(getViewLifecycleOwner(), this::play);
        // The parked station is opened once; 0 (none parked) opens nothing.
        int radioId = requireActivity().getIntent().getIntExtra("radio_id", 0);
        // Removing the extra after reading it means a later onViewCreated in the same activity
        // gets 0 and does not open the station again.
        requireActivity().getIntent().removeExtra("radio_id");
        // The list is loaded again each time the view is created; radioId is the only argument
        // that varies here.
        RadioViewModel.loadChannels(viewModel, false, false, radioId, 0);
    }

    /** Starts the player service with the station [channel]; it loads the stream and plays it. */
    public void play(RadioChannel channel) {
        // The comparison is by reference, so only the very object last started is skipped; an
        // equal but distinct channel object starts the service again. A null post is ignored.
        if (channel == null || channel == started) {
            return;
        }
        // started is recorded before the service starts, so a replayed value that arrives later
        // already finds it set.
        started = channel;
        // The channel's id goes to the service as the extra radio_id. Calling startService again
        // delivers a new intent to the running service instead of creating a second one.
        requireContext().startService(new Intent(requireContext(), PlayerService.class).putExtra("radio_id", channel.channelId));
    }

    public void onChannelClick(RadioChannel channel) {
        // Passes the click on together with the list as shown; playback happens only when the view
        // model posts to channelClicks.
        viewModel.openChannel(channel.channelId, adapter.channels);
    }

    /** The rows of the list: each channel's title in android.R.layout.simple_list_item_1. */
    public static final class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final RadioFragment fragment;
        public List<RadioChannel> channels = Collections.emptyList();

        public ChannelAdapter(RadioFragment fragment) {
            this.fragment = fragment;
        }

        public void setChannels(List<RadioChannel> channels) {
            // null becomes an empty list, so getItemCount and onBindViewHolder never see null.
            // Every update rebinds the whole list.
            this.channels = channels == null ? Collections.emptyList() : channels;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RadioChannel channel = channels.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(channel.title);
            // The listener captures this row's channel and is set again on every bind, because
            // recycled rows are reused for other positions.
            holder.itemView.setOnClickListener(v -> fragment.onChannelClick(channel));
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }
    }
}
