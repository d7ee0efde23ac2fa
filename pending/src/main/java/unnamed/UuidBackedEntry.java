/*
 * BaseEntry whose constructor passes its two strings, UUID and details straight to the superclass,
 * and whose kind is always SpanKinds.ENTRY.
 */
package unnamed;

import java.util.UUID;

public final class UuidBackedEntry extends BaseEntry {
    public static final NullBodyException SERIALIZER_CACHE = new NullBodyException(6);

    public UuidBackedEntry(String str, UUID uuid, String str2, EntryDetails entryDetails) {
        super(str, uuid, str2, entryDetails);
    }

    @Override
    public final SpanExtras getKind() {
        return SpanKinds.ENTRY;
    }
}
