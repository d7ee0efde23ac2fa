/*
 * Serializable block of playback items with an id, title, type, links and an order used for
 * sorting. Fields arrive through the presence-mask constructor. toModel turns the raw items into a
 * Block of BlockItem entries, each with a Links set built from the item's content and extra paths,
 * a Background, and a PlaybackWindow spanning from start to start plus duration. compareTo sorts
 * by order, and equals, hashCode and toString cover all six fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.Serializable;
import tv.evrodor.kartinatv.home.db.Rating;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import tv.evrodor.kartinatv.home.db.Block;

@Serializable
public final class PlaybackBlock implements Comparable {

    public static final PlaybackBlockCompanion Companion = new PlaybackBlockCompanion();
    /**
     * Holds one lazy serializer slot per field in declaration order. Only items, at index 3, has
     * one; it is built on first use in PUBLICATION mode, where concurrent first calls may each
     * build a serializer but only one value is kept.
     */
    public static final Lazy[] childSerializers;

    public final String id;
    public final String title;
    public final String type;

    public final List items;
    public final Links links;
    public final int order;

    @Override
    public final int compareTo(Object o) {
        PlaybackBlock other = (PlaybackBlock) o;
        other.getClass();
        // Sorts ascending by order: blocks with order 2 and 5 compare as -3.
        return this.order - other.order;
    }

    static {
        SerializerFactory factory = new SerializerFactory(29);
        childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory), null, null};
    }

    /**
     * The mask marks fields present: 1 id, 2 title, 4 type, 8 items, 16 links, 32 order. Absent
     * fields get "", an empty list, a default Links or 0. For example, mask 3 keeps only id and
     * title.
     */
    public PlaybackBlock(int i, String str, String str2, String str3, List list, Links links, int i2) {
        if ((i & 1) == 0) {
            this.id = "";
        } else {
            this.id = str;
        }
        if ((i & 2) == 0) {
            this.title = "";
        } else {
            this.title = str2;
        }
        if ((i & 4) == 0) {
            this.type = "";
        } else {
            this.type = str3;
        }
        if ((i & 8) == 0) {
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = list;
        }
        if ((i & 16) == 0) {
            // A missing links field gets a fresh Links rather than a shared instance.
            this.links = new Links();
        } else {
            this.links = links;
        }
        if ((i & 32) == 0) {
            this.order = 0;
        } else {
            this.order = i2;
        }
    }

    public final Block toModel() {
        Iterable playbackItems = this.items;
        // Capacity is the item count when items is a collection, otherwise 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(playbackItems, 10));
        // Each element is cast to RawItem, so any other element type fails with a
        // ClassCastException.
        for (RawItem rawItem : (Iterable<RawItem>) playbackItems) {
            RawItemData data = rawItem.data;
            ItemLinks itemLinks = rawItem.links;
            // A startTime that is not a whole number gives a start of 0, as does a missing
            // duration or offset below.
            Long epochMillis = StringsKt.toLongOrNull(data.startTime);
            long offsetMs = 0L;
            long startMs = epochMillis != null ? epochMillis : 0L;
            Long duration = data.yearOrDuration;
            String category = data.category;
            long durationMs = duration != null ? duration : 0L;
            Long offset = data.offset;
            if (offset != null) {
                offsetMs = offset;
            }
            // Only a category equal to "archive" changes how the offset is computed further down.
            boolean isArchive = Intrinsics.areEqual(category, "archive");
            Object itemCompanion = BlockItem.Companion;
            // Channels are identified by their own field, everything else by the start time string
            String title = Intrinsics.areEqual(rawItem.kind, "channels") ? rawItem.alternateTitle : data.startTime;
            String subtitle = rawItem.subtitle;
            if (subtitle == null) {
                subtitle = "";
            }
            String desc = data.description;
            List genres = data.genres;
            Long yearOrDuration = data.yearOrDuration;
            String cardType = data.type;
            Link content;
            String contentUrl;
            // Each link falls back to an empty path when the item has no links, the link is
            // missing or its path is null.
            if (itemLinks == null || (content = itemLinks.content) == null || (contentUrl = content.getPath()) == null) {
                contentUrl = "";
            }
            Link linkPath = new Link(contentUrl);
            Link mainContent;
            String pathUrl;
            if (itemLinks == null || (mainContent = itemLinks.content) == null || (pathUrl = mainContent.getPath()) == null) {
                pathUrl = "";
            }
            Link mainLink = new Link(pathUrl);
            Link extra;
            String extraUrl;
            if (itemLinks == null || (extra = itemLinks.extra) == null || (extraUrl = extra.getPath()) == null) {
                extraUrl = "";
            }
            Link extraLink = new Link(extraUrl);
            // The content path fills two slots and the extra path one; the second argument is null
            // and the remaining slots get empty links.
            Links links = new Links(new Link(), null, mainLink, extraLink, new Link(), linkPath, new Link(), new Link());
            String imageUrl = data.background;
            Background background = new Background(imageUrl, null);
            String categoryLabel = category == null ? "" : category;
            String type = rawItem.kind;
            String badge = rawItem.badge;
            String label = badge == null ? "" : badge;
            Rating blockRating = data.blockRating;
            // The window end is start plus duration: a start of 1000 with a duration of 500 ends
            // at 1500.
            long endMs = startMs + durationMs;
            String itemTitle = data.title;
            String windowTitle = itemTitle == null ? "" : itemTitle;
            String genreName = data.subtitle;
            String ageLabel = data.description;
            String age = data.age;
            String genreId = data.genreId;
            PlaybackWindow playbackWindow = new PlaybackWindow(startMs, endMs, windowTitle, genreName, ageLabel, age, genreId, durationMs, imageUrl, 512);
            // For archive items the offset becomes absolute, so a start of 1000 with an offset of
            // 200 gives 1200; other items keep the raw offset.
            if (isArchive) {
                offsetMs = startMs + offsetMs;
            }
            // Missing subtitle, category and badge have become empty strings by here, while desc,
            // genres and rating are passed as read.
            arrayList.add(new BlockItem(title, subtitle, desc, genres, yearOrDuration, cardType, links, background, categoryLabel, type, label, blockRating, playbackWindow, offsetMs));
        }
        Object playbackRequest = Block.Companion;
        Links linkSet = this.links;
        int displayLimit = this.order;
        String description = this.id;
        String ageLabel = this.title;
        String color = this.type;
        // The Block takes id, title and type, the converted items, this block's links and its
        // order.
        return new Block(description, ageLabel, color, arrayList, linkSet, displayLimit);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackBlock)) {
            return false;
        }
        PlaybackBlock other = (PlaybackBlock) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.links, other.links)) {
            return false;
        }
        return this.order == other.order;
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        // Folds id, title, type and items with factor 31, then links, then adds order, so equal
        // blocks hash alike.
        return Integer.hashCode(this.order) + ((this.links.hashCode() + Strings.finishHash(Strings.appendHash(Strings.appendHash(str.hashCode() * 31, this.title, 31), this.type, 31), 31, this.items)) * 31);
    }

    @Override
    public final String toString() {
        return Strings.startBuilder("PlaybackBlock(id=", this.id, ", title=", this.title, ", type=").append(this.type)
                .append(", items=").append(this.items).append(", links=").append(this.links)
                .append(", order=").append(this.order).append(")").toString();
    }
}
