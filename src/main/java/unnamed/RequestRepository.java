package unnamed;

/**
 * The repository the account-setup screen's RequestViewModel asks for the sign-up code through
 * (ProviderHolder kind 5, over the VariantApiCall of variant 4). ResultMappingCoroutine hands it on
 * as the gateway of the code request; the route of that request is not known from the code.
 */
public final class RequestRepository {
    public final VariantApiCall api;

    public RequestRepository(VariantApiCall api) {
        this.api = api;
    }
}
