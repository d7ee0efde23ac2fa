/*
 * Binds the TV screen's channel list and turns clicks and deep-link requests into playback
 * requests. When the view is created, it fills a RecyclerView through RowAdapter, observes the
 * view model's channel groups, takes any channel parked in the activity's intent, and then asks
 * the view model to load. Each new group list both refreshes the rows and retries the parked
 * channel. So a parked channel plays once a list holding it is present, whether the list or the
 * request comes first. Playback is built as an AccountInfo and dispatched to the collection view
 * model; a long click opens the channel's EPG screen instead.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.account.dto.AccountSettings;
import tv.evrodor.kartinatv.tv.dto.EpgItem;
import tv.evrodor.kartinatv.tv.dto.TVChannel;
import tv.evrodor.kartinatv.tv.dto.TVGroup;

/**
 * Controller of the TV screen that the TV fragment creates: it keeps the channel list view model,
 * the activity's collection view model and the stream settings the screen plays with. The
 * screen's own views are not known; it shows the channel list in its plainest form, each group's
 * title followed by its channels' titles. A click on a channel dispatches its live playback
 * (an AccountInfo, as the home screen builds it) to the collection view model; so does a channel a
 * link parked for the screen, from its time when the link names one.
 */
public final class TvScreenBinder extends BaseBindingFragment {
    /**
     * The host fragment. Its activity supplies the intent that parked channels are read from, and
     * getHost returns it.
     */
    public final Fragment fragment;
    public final Repository2 tvViewModel;
    public final CollectionViewModel collectionViewModel;
    /** Stream settings: the loaded ones, else the account's, else the defaults. */
    public final AccountSettings settings;
    /**
     * Built with a reference back to this binder so that row clicks reach onChannelClick and
     * onChannelLongClick; it starts with no rows.
     */
    public final RowAdapter adapter = new RowAdapter(this);

    public TvScreenBinder(Fragment fragment, Repository2 tvViewModel, CollectionViewModel collectionViewModel, AccountSettings settings) {
        super(R.layout.fragment_tv);
        this.fragment = fragment;
        this.tvViewModel = tvViewModel;
        this.collectionViewModel = collectionViewModel;
        this.settings = settings;
    }

    @Override
    public Fragment getHost() {
        return fragment;
    }

    @Override
    public void onViewCreated(View view) {
        RecyclerView list = view.findViewById(R.id.channel_list);
        // A linear manager stacks group and channel rows one under another in a single column.
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(adapter);
        // The observer is tied to the lifecycle getViewOwner returns, so it stops with the view
        // and a recreated view registers a new one.
        tvViewModel.channelList.observe(getViewOwner(), groups -> {
            adapter.setGroups(groups);
            // The retry runs on every update, because the parked channel may be absent until a
            // list that holds it arrives.
            playParkedChannel(groups);
        });
        // This runs before load so that a list already held can play the parked channel at once;
        // otherwise the observer plays it when a list holding it arrives.
        takeParkedChannel();
        tvViewModel.load(false);
    }

    /** The channel a link asked for (0: none) and the time (seconds) to play it from (null: live). */
    public int parkedChannelId;
    public Long parkedTime;

    /**
     * Takes the channel parked by the tv/channel/{id}[/gmt/{ts}] link (extras channel_id and gmt of the
     * activity's intent, OpenChannelTask) once, and plays it when the list holds it.
     */
    public void takeParkedChannel() {
        // The extras live on the activity's intent, so the request outlives this view until it is
        // taken.
        android.content.Intent intent = fragment.requireActivity().getIntent();
        // Without channel_id nothing new is parked, and any channel parked earlier stays as it
        // was.
        if (!intent.hasExtra("channel_id")) {
            return;
        }
        // A link carrying id 0 counts as nothing parked, since 0 is the none value that
        // playParkedChannel skips.
        parkedChannelId = intent.getIntExtra("channel_id", 0);
        // gmt is read only when present, because getLongExtra would otherwise return 0, which
        // would turn live playback into archive playback from time 0.
        parkedTime = intent.hasExtra("gmt") ? intent.getLongExtra("gmt", 0L) : null;
        // Removing the extras makes the request one-shot: a recreated view does not play the
        // channel again.
        intent.removeExtra("channel_id");
        intent.removeExtra("gmt");
        // The list may already be loaded; if getValue is null, the observer plays the channel
        // later.
        playParkedChannel(tvViewModel.channelList.getValue());
    }

    /** Plays the parked channel once {@code groups} hold it: live, or from the archive at the parked time. */
    public void playParkedChannel(List<TVGroup> groups) {
        // 0 means nothing is parked. A null list means the groups are not loaded yet, so the
        // channel stays parked for the next update.
        if (parkedChannelId == 0 || groups == null) {
            return;
        }
        for (TVGroup group : groups) {
            for (TVChannel channel : group.getChannels()) {
                if (channel.getId() == parkedChannelId) {
                    // The id is cleared before playing, so a later list update cannot start the
                    // same channel a second time.
                    parkedChannelId = 0;
                    if (parkedTime == null) {
                        onChannelClick(channel);
                    } else {
                        playArchive(channel, parkedTime);
                    }
                    // The search stops at the first match in group order; an id found in no group
                    // stays parked until a list that holds it arrives.
                    return;
                }
            }
        }
    }

    /** Plays {@code channel} from the archive at {@code time} (seconds): its seek link from that time. */
    public void playArchive(TVChannel channel, long time) {
        // An archive request: start time and position are both the requested time, with live false
        // and mode 2, unlike the mode 1 of onChannelClick. No programme or time shift is set.
        AccountInfo info = new AccountInfo();
        info.channel = channel;
        info.startTime = time;
        info.position = time;
        info.live = false;
        info.mode = 2;
        info.channelId = channel.getId();
        info.channelTitle = channel.getTitle();
        info.links = channel.getLinks().copy();
        collectionViewModel.dispatch(info);
    }

    /** Plays {@code channel} live, moved back by the chosen time shift: dispatched to the collection view model. */
    public void onChannelClick(TVChannel channel) {
        // The time is computed once, so startTime and position hold the same value. It is derived
        // from the time-shift setting that timeShift also records below.
        long now = ClockUtils.liveSeconds(settings.getTimeShift());
        AccountInfo info = new AccountInfo();
        info.channel = channel;
        // The programme is built from the channel's current EPG entry under the "live" label, and
        // its title becomes programTitle.
        info.program = EpgItem.Companion.fromProgram("live", channel.getEpg());
        info.startTime = now;
        info.position = now;
        info.live = true;
        info.mode = 1;
        info.timeShift = settings.getTimeShift();
        info.channelId = channel.getId();
        info.channelTitle = channel.getTitle();
        info.programTitle = channel.getEpg().getTitle();
        info.links = channel.getLinks().copy();
        collectionViewModel.dispatch(info);
    }

    /**
     * Opens the channel's programmes (the EPG playlist screen): its id, its epg link and its title as
     * the screen's arguments.
     */
    public boolean onChannelLongClick(TVChannel channel) {
        // These argument keys must match the ones the EPG playlist destination reads.
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("channel_id", channel.getId());
        args.putString("epg_link", channel.getLinks().getEpg().getPath());
        args.putString("title", channel.getTitle());
        getNavController().navigate(R.id.action_global_epgPlaylistSearchFragment, args);
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }

    /** The rows of the list: a group's title, then its channels (android.R.layout.simple_list_item_1). */
    public static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final TvScreenBinder binder;
        /** Each row: a TVGroup (its title) or a TVChannel. */
        public List<Object> rows = Collections.emptyList();

        public RowAdapter(TvScreenBinder binder) {
            this.binder = binder;
        }

        public void setGroups(List<TVGroup> groups) {
            // A new list is built and swapped in rather than changing the old one, and a null
            // groups list gives an empty screen. For example, group A with channels a1 and a2 plus
            // group B with b1 gives five rows: A, a1, a2, B, b1.
            List<Object> rows = new ArrayList<>();
            if (groups != null) {
                for (TVGroup group : groups) {
                    rows.add(group);
                    rows.addAll(group.getChannels());
                }
            }
            this.rows = rows;
            // All rows are redrawn, because no item-level changes are computed.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same system one-line layout, so a single view type serves both
            // groups and channels.
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass stands in for a
            // holder class.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            TextView text = holder.itemView.findViewById(android.R.id.text1);
            // Rows are reused between groups and channels, so both branches set or clear the
            // listeners; otherwise a group row reused from a channel row would keep that channel's
            // clicks.
            if (row instanceof TVChannel) {
                TVChannel channel = (TVChannel) row;
                text.setText(channel.getTitle());
                holder.itemView.setOnClickListener(v -> binder.onChannelClick(channel));
                holder.itemView.setOnLongClickListener(v -> binder.onChannelLongClick(channel));
            } else {
                // Any row that is not a TVChannel is taken to be a TVGroup.
                text.setText(((TVGroup) row).getTitle());
                holder.itemView.setOnClickListener(null);
                holder.itemView.setOnLongClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
