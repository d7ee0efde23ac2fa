/*
 * Serializable content block with an id, title, type, item list, links and an order number,
 * compared and sorted by order. The mask constructor fills fields from serialized input and gives
 * absent ones defaults, and withOrder copies a block with a new order. Equality, hashing and the
 * text form cover all six fields.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.Serializable;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Block implements Comparable {
    public static final BlockCompanion Companion = new BlockCompanion();
    /**
     * There is one lazy serializer slot per field, and only items at index 3 needs one.
     * PUBLICATION mode lets threads race to build it, and one result is kept.
     */
    public static final Lazy[] childSerializers;
    public final String id;
    public final String title;
    public final String type;
    public final List items;
    public final Links links;
    public final int order;

    static {
        SerializerFactory itemsFactory = new SerializerFactory(2);
        childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, itemsFactory), null, null};
    }

    // fields whose bit is missing from the mask take their default values
    public Block(int mask, String string2, String string3, String string4, List list, Links linkSet, int order) {
        // Example: mask 3 keeps the given id and title, while type becomes "list", items is empty,
        // links is a fresh Links and order is 0.
        if ((mask & 1) == 0) {
            this.id = "";
        } else {
            this.id = string2;
        }
        if ((mask & 2) == 0) {
            this.title = "";
        } else {
            this.title = string3;
        }
        if ((mask & 4) == 0) {
            this.type = "list";
        } else {
            this.type = string4;
        }
        if ((mask & 8) == 0) {
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = list;
        }
        if ((mask & 16) == 0) {
            this.links = new Links();
        } else {
            this.links = linkSet;
        }
        if ((mask & 32) == 0) {
            this.order = 0;
            return;
        }
        this.order = order;
    }

    /**
     * Copies every field except order, which becomes n. The getClass calls throw
     * NullPointerException for a null id, type, items or links.
     */
    public static Block withOrder(Block block, int n) {
        String id = block.id;
        String title = block.title;
        String type = block.type;
        List list = block.items;
        Links linkSet = block.links;
        id.getClass();
        type.getClass();
        list.getClass();
        linkSet.getClass();
        return new Block(id, title, type, list, linkSet, n);
    }

    @Override
    public int compareTo(Object object) {
        Block other = (Block) object;
        other.getClass();
        // Sorts ascending by order: a block with order 2 against one with order 5 gives -3, so it
        // sorts first.
        return this.order - other.order;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Block)) {
            return false;
        }
        Block other = (Block) object;
        // Intrinsics.areEqual accepts null, which matters for title, since the main constructor
        // does not null-check it.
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
    public int hashCode() {
        int n = this.id.hashCode() * 31;
        String string2 = this.title;
        // Uses the same 31-multiplier chain over the same fields as equals; a null title adds 0
        // instead of throwing.
        int n2 = Compat.mixHash(Compat.mixStringHash((n + (string2 == null ? 0 : string2.hashCode())) * 31, this.type, 31), 31, this.items);
        n = (this.links.hashCode() + n2) * 31;
        return Integer.hashCode(this.order) + n;
    }

    @Override
    public String toString() {
        return Compat.startString("Block(id=", this.id, ", title=", this.title, ", type=").append(this.type)
                .append(", items=").append(this.items).append(", links=").append(this.links)
                .append(", order=").append(this.order).append(")").toString();
    }

    /**
     * Main constructor: id, type, items and links are null-checked through getClass, and title may
     * be null.
     */
    public Block(String string2, String string3, String string4, List list, Links linkSet, int n) {
        string2.getClass();
        string4.getClass();
        list.getClass();
        linkSet.getClass();
        this.id = string2;
        this.title = string3;
        this.type = string4;
        this.items = list;
        this.links = linkSet;
        this.order = n;
    }

    /**
     * Here a set bit selects the default, the reverse of the deserializing constructor: mask 4
     * with type "grid" yields type "list". Unset bits keep the passed strings, list and links.
     */
    public Block(String string2, String string3, String string4, List list, Links linkSet, int mask, int reserved) {
        this((mask & 1) != 0 ? "" : string2, (mask & 2) != 0 ? "" : string3, (mask & 4) != 0 ? "list" : string4,
                (mask & 8) != 0 ? EmptyList.INSTANCE : list,
                (mask & 16) != 0 ? new Links() : linkSet, (mask & 32) != 0 ? 0 : 1);
    }
}
