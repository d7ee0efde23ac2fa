/*
 * Holds an immutable successful load result for a channel view: a title, an optional top EpgItem,
 * lists of items and dates, the TVChannel, and a requestId read from the clock at construction.
 * requestId takes part in equals and hashCode, so two results built from the same data in
 * different milliseconds compare unequal.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import tv.evrodor.kartinatv.tv.dto.EpgItem;
import tv.evrodor.kartinatv.tv.dto.TVChannel;

public final class SuccessResult implements LoadState {
    public final TVChannel channel;
    public final List dates;
    public final List items;
    public final long requestId;
    public final String title;
    public final EpgItem topItem;

    /**
     * Bits of i replace arguments with defaults: 1 gives title "", 2 topItem null, 4 empty items,
     * 8 a new TVChannel, 16 empty dates; e.g. i = 5 keeps topItem, channel and dates from the
     * arguments.
     */
    public SuccessResult(String title, EpgItem epgItem, List items, TVChannel channel, List dates, int i) {
        if ((i & 1) != 0) {
            title = "";
        }
        if ((i & 2) != 0) {
            epgItem = null;
        }
        if ((i & 4) != 0) {
            items = EmptyList.INSTANCE;
        }
        if ((i & 8) != 0) {
            channel = new TVChannel();
        }
        if ((i & 16) != 0) {
            dates = EmptyList.INSTANCE;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // After defaulting, title, items and dates must be non-null, and a null throws here.
        title.getClass();
        items.getClass();
        dates.getClass();
        this.title = title;
        this.topItem = epgItem;
        this.items = items;
        this.channel = channel;
        this.dates = dates;
        this.requestId = currentTimeMillis;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        return this.title.equals(successResult.title) && Intrinsics.areEqual(this.topItem, successResult.topItem) && this.items.equals(successResult.items) && this.channel.equals(successResult.channel) && this.dates.equals(successResult.dates) && this.requestId == successResult.requestId;
    }

    public final int hashCode() {
        // Combines title, topItem (0 when null), items, channel and dates in that order with
        // factor 31, then adds the requestId hash.
        int titleHash = this.title.hashCode() * 31;
        EpgItem epgItem = this.topItem;
        return Long.hashCode(this.requestId) + Compat.combineHash((this.channel.hashCode() + Compat.combineHash((titleHash + (epgItem == null ? 0 : epgItem.hashCode())) * 31, 31, this.items)) * 31, 31, this.dates);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(title=");
        sb.append(this.title);
        sb.append(", topItem=");
        sb.append(this.topItem);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", channel=");
        sb.append(this.channel);
        sb.append(", dates=");
        sb.append(this.dates);
        sb.append(", requestId=");
        sb.append(this.requestId);
        sb.append(")");
        return sb.toString();
    }
}
