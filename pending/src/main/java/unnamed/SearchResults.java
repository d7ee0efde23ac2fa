/*
 * Holds one page of search results: total, offset, limit and an item list. It can be built by
 * kotlinx serialization through the bit-mask constructor, compared by value and sent through a
 * Parcel. The mask marks which fields were present; a missing number becomes null, and missing
 * items become an empty list. writeToParcel writes each Integer as a presence flag and value, then
 * the items, so a reader must follow that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

@Serializable
public final class SearchResults implements Parcelable {
    public static final Companion2 Companion = new Companion2();

    public static final Parcelable.Creator<SearchResults> CREATOR = new SearchResultsCreator(0);

    /**
     * Only the fourth property, items, has a lazily made child serializer; the nulls stand for the
     * three Integer fields in declaration order.
     */
    public static final Lazy[] $childSerializers = {
            null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(15))
    };

    public final Integer total;
    public final Integer offset;
    public final Integer limit;
    public final List items;

    /**
     * Bit 0 is total, bit 1 offset, bit 2 limit and bit 3 items. For example, seen = 5 (binary
     * 0101) keeps total and limit, sets offset to null and gives an empty items list.
     */
    public SearchResults(int seen, Integer total, Integer offset, Integer limit, List items) {
        if ((seen & 1) == 0) {
            this.total = null;
        } else {
            this.total = total;
        }

        if ((seen & 2) == 0) {
            this.offset = null;
        } else {
            this.offset = offset;
        }

        if ((seen & 4) == 0) {
            this.limit = null;
        } else {
            this.limit = limit;
        }

        if ((seen & 8) == 0) {
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = items;
        }

    }

    public SearchResults(Integer total, Integer offset, Integer limit, ArrayList items) {
        this.total = total;
        this.offset = offset;
        this.limit = limit;
        this.items = items;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchResults)) {
            return false;
        } else {
            SearchResults that = (SearchResults)other;
            if (!Intrinsics.areEqual(this.total, that.total)) {
                return false;
            } else if (!Intrinsics.areEqual(this.offset, that.offset)) {
                return false;
            } else if (!Intrinsics.areEqual(this.limit, that.limit)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.items, that.items);
            }
        }
    }

    /**
     * Folds the fields as ((total*31 + offset)*31 + limit)*31 + items hash, using 0 for a null
     * Integer. For example, total=1, offset=null and limit=2 give ((31+0)*31+2)*31 = 29853 plus
     * the items hash.
     */
    public int hashCode() {
        Integer total = this.total;
        int result = (total == null ? 0 : total.hashCode()) * 31;
        Integer offset = this.offset;
        result = (result + (offset == null ? 0 : offset.hashCode())) * 31;
        Integer limit = this.limit;
        result = (result + (limit == null ? 0 : limit.hashCode())) * 31;
        return this.items.hashCode() + result;
    }

    public String toString() {
        return "MediatekaSearchResults(total=" + this.total + ", offset=" + this.offset + ", limit=" + this.limit + ", items=" + this.items + ')';
    }

    /**
     * A null Integer is written as a single 0, and a present one as 1 followed by its value, so
     * each Integer takes one or two ints.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        Integer value = this.total;
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(value);
        }

        value = this.offset;
        int unboxed;
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            unboxed = value;
            dest.writeInt(unboxed);
        }

        value = this.limit;
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            unboxed = value;
            dest.writeInt(unboxed);
        }

        // Each element from the iterator returned by writeCount must be a ParcelableItem, or the
        // cast throws ClassCastException.
        Iterator iterator = ParcelUtils.writeCount(this.items, dest);

        while(iterator.hasNext()) {
            ((ParcelableItem)iterator.next()).writeToParcel(dest, flags);
        }

    }
}
