/*
 * Collects items into a list owned by this object and keeps a single QueryBuilder in sync with it,
 * so every added item and every query change reaches the same builder.
 */
package unnamed;

import java.util.ArrayList;
import com.airbnb.epoxy.EpoxyModel;

public final class RequestBuilder implements TaskCollector, ItemSink {
    public final QueryBuilder builder;
    public final ArrayList items;

    public RequestBuilder() {
        QueryBuilder queryBuilder = new QueryBuilder();
        builder = queryBuilder;
        items = new ArrayList<>();
    }

    public final QueryBuilder withQuery(String query) {
        QueryBuilder builder = this.builder;
        builder.setQuery(query);
        return builder;
    }

    // Hands the whole, updated list to the builder after every addition.
    @Override
    public final void add(EpoxyModel item) {
        ArrayList items = this.items;
        items.add(item);
        builder.setItems(items);
    }
}
