/*
 * Final subclass of MediaItem2 that only forwards its builder to the superclass constructor.
 */
package unnamed;

public final class ContentAdapter extends MediaItem2 {

    public ContentAdapter(MediaItemBuilder builder) {
        super(builder);
    }
}
