/*
 * An immutable holder for one VariantApiCall, set once in the constructor and exposed as a public
 * final field.
 */
package unnamed;

/**
 * The API calls the channel screens' view models share (Repository2 and the others the view-model
 * graph builds over ProviderHolder kind 0): the VariantApiCall of variant 1. No caller reads through
 * it yet beyond holding it.
 */
public final class RepositoryCache {
    public final VariantApiCall api;

    public RepositoryCache(VariantApiCall api) {
        this.api = api;
    }
}
