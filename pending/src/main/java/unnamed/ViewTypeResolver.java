/*
 * Maps a ViewModelType to an int view type.
 */
package unnamed;

public abstract interface ViewTypeResolver extends ViewTypeResolverBase {
    public abstract int resolveType(ViewModelType viewModelItemVideo);
}
