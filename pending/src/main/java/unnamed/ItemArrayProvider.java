/*
 * Returns a one-element item array for a single source: when the owner's converter supports the
 * source, its converted form is wrapped in an ItemAdapter, otherwise a DefaultItem wraps the raw
 * source.
 */
package unnamed;

public final class ItemArrayProvider implements ArrayProvider {
    public final OwnerHolder owner;
    public final ItemSource source;

    public ItemArrayProvider(OwnerHolder owner, ItemSource source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Item[] toArray() {
        Item[] items = new Item[1];
        items[0] = this.owner.converter.supports(this.source)
                ? new ItemAdapter(this.owner.converter.convert(this.source))
                : new DefaultItem(this.source);
        return items;
    }
}
