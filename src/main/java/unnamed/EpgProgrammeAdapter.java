/*
 * A RecyclerView adapter over a replaceable list of EPG items, with one platform row layout per
 * item. setItems swaps the whole list and rebinds everything. Each bind formats the item's start
 * in the device's time zone and wires the row's click to the callback with that item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import tv.evrodor.kartinatv.tv.dto.EpgItem;

/**
 * The rows of the EPG playlist screen: one programme each, its start time (HH:mm) and title
 * (android.R.layout.simple_list_item_1). A click hands the programme to {@link #onClick}.
 */
public final class EpgProgrammeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    public final Function1<EpgItem, ?> onClick;
    /**
     * Starts empty, so getItemCount works before the first setItems.
     */
    public List<EpgItem> items = Collections.emptyList();

    public EpgProgrammeAdapter(Function1<EpgItem, ?> onClick) {
        this.onClick = onClick;
    }

    public void setItems(List<EpgItem> items) {
        this.items = items != null ? items : Collections.emptyList();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough; rows are reached
        // through itemView.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpgItem item = items.get(position);
        // start is read as seconds since the epoch; for example 3600 shows as "01:00" on a device
        // set to UTC.
        String time = TIME.format(Instant.ofEpochSecond(item.getStart()).atZone(ZoneId.systemDefault()));
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(time + "  " + item.getTitle());
        // The listener is set again on every bind, so a recycled row calls back with the item it
        // now shows.
        holder.itemView.setOnClickListener(v -> onClick.invoke(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
