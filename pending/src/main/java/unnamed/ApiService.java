package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Routes are relative. Methods with no fixed route take the whole target as a url argument. The
 * many "api/json{path}" methods share one route and differ only in the type the response is
 * decoded into.
 */
public interface ApiService {

    @qz2("store-kit/google/credentials")
    @jg1("Content-Type: application/json")
    Object saveGoogleCredentials(@ds PurchaseParams params, ca0<? super tj3<SubscriptionInfo>> continuation);

    @qz2("store-kit/google/account")
    @jg1("Content-Type: application/json")
    Object postStoreAccount(@ds PurchaseParams params, ca0<? super tj3<SubscriptionInfo>> continuation);

    @mc1("api/json/v3/search/services")
    Object searchServices(@ic3("query") String query, @ic3("limit") int limit, @kc3 String header, ca0<? super tj3<SearchResults>> continuation);

    @mc1("api/json/v3/search/services/genres")
    Object getGenres(ca0<? super tj3<List<String>>> continuation);

    @mc1("api/json/v3/search/channels")
    Object searchChannels(@ic3("query") String query, ca0<? super tj3<List<TvChannel>>> continuation);

    /**
     * The url argument is the full target, so the request is not tied to the fixed routes used
     * elsewhere in this interface.
     */
    @mc1
    Object fetchAccountInfo(@tq4 String url, ca0<? super tj3<AccountDetails>> continuation);

    @mc1
    Object fetchItem(@tq4 String url, ca0<? super tj3<ShareInviteTexts>> continuation);

    @mc1
    Object fetchRecord(@tq4 String url, ca0<? super tj3<CardUiState>> continuation);

    @mc1
    Object fetchVideoInfo(@tq4 String url, ca0<? super tj3<BillingScreenState>> continuation);

    @mc1("api/json/v3/channels")
    Object getChannels(ca0<? super tj3<TvEntity>> continuation);

    /**
     * path is placed right after "api/json" with no separator, so it must start with "/". For
     * example, "/v3/foo" gives "api/json/v3/foo". Path and map values are marked encoded = true,
     * so they are inserted as given and callers must encode them first.
     */
    @mc1("api/json{path}")
    Object fetchJsonData(@t13(encoded = true, value = "path") String path, @jc3(encoded = true) Map<String, String> map, ca0<? super tj3<ApiJson>> continuation);

    /**
     * id and command fill the route, while protect is sent as a query value.
     */
    @qz2("api/json/v3/channel/{id}/{command}")
    Object sendChannelCommand(@t13(encoded = true, value = "id") int id, @t13(encoded = true, value = "command") String command, @ic3("protect") long protect, ca0<? super tj3<Void>> continuation);

    @mc1("api/json/v3/favorites/{type}")
    Object getFavorites(@t13(encoded = true, value = "type") String type, ca0<? super tj3<List<Favorite>>> continuation);

    @ad0("api/json/v3/channel/reset")
    Object resetChannel(@ic3("protect") long protect, ca0<? super tj3<Void>> continuation);

    /**
     * The three values are sent under the names old, new and confirm.
     */
    @qz2("api/json/v3/settings/protected")
    @u71
    Object changeProtectedSettings(@l31("old") long oldValue, @l31("new") long newValue, @l31("confirm") long confirmValue, ca0<? super tj3<SettingsResult>> continuation);

    /**
     * Same route and map shape as login below; this variant returns through the continuation.
     */
    @qz2("api/json/v3/login")
    @u71
    Object requestLogin(@n31 Map<String, String> map, ca0<? super tj3<Account3>> continuation);

    @mc1("api/v4/radio")
    Object getRadio(ca0<? super tj3<RadioEntity>> continuation);

    /**
     * name and value fill route segments with encoded = true, so they must already be encoded; a
     * "/" in either adds an extra segment.
     */
    @qz2("api/json/v3/settings/{name}/{value}")
    Object setSetting(@t13(encoded = true, value = "name") String name, @t13(encoded = true, value = "value") String value, ca0<? super tj3<SettingsResult>> continuation);

    @mc1("api/json/v3/account")
    Object getAccount(ca0<? super tj3<Account3>> continuation);

    @mc1("api/json/v3/settings")
    Object getSettings(ca0<? super tj3<ReferrerData>> continuation);

    @mc1("api/json/v3/dashboard")
    Object getDashboard(ca0<? super tj3<Dashboard>> continuation);

    @ad0("api/json{path}")
    Object deleteApiPath(@t13(encoded = true, value = "path") String path, @jc3(encoded = true) Map<String, String> map, ca0<? super tj3<Void>> continuation);

    @mc1("api/json{path}")
    Object fetchApiBundle(@t13(encoded = true, value = "path") String path, @jc3(encoded = true) Map<String, String> map, ca0<? super tj3<PlaybackBlock>> continuation);

    @mc1("api/json{path}")
    Object fetchApiMetrics(@t13(encoded = true, value = "path") String path, @jc3(encoded = true) Map<String, String> map, ca0<? super tj3<ApiResource>> continuation);

    @mc1("api/json{path}")
    Object fetchApiItem(@t13(encoded = true, value = "path") String path, @jc3(encoded = true) Map<String, String> map, ca0<? super tj3<Dashboard>> continuation);

    @mc1("api/json{path}")
    Object fetchApiHr(@t13(encoded = true, value = "path") String path, @jc3(encoded = true) Map<String, String> map, ca0<? super tj3<Block>> continuation);

    @rz2("api/json{path}")
    Object patchApiPath(@t13(encoded = true, value = "path") String path, @jc3(encoded = true) Map<String, String> map, ca0<? super tj3<Void>> continuation);

    @mc1("api/json/v3/services")
    Object getServices(ca0<? super tj3<List<ChannelEntry>>> continuation);

    @mc1("api/json/v3/favorites/services/list")
    Object getFavoriteServices(ca0<? super tj3<Favorite>> continuation);

    @mc1("api/json/v3/favorites/channels/list")
    Object getFavoriteChannels(ca0<? super tj3<FavoriteChannels>> continuation);

    @mc1("api/json/v3/search-history")
    Object getSearchHistory(@ic3("q") String query, ca0<? super tj3<List<String>>> continuation);

    @qz2("api/json/v3/search-history")
    Object addSearchHistory(@ic3("q") String query, ca0<? super tj3<Void>> continuation);

    @ad0("api/json/v3/search-history")
    Object deleteSearchHistory(ca0<? super tj3<Void>> continuation);

    @mc1
    Object fetchDetails(@tq4 String url, ca0<? super tj3<ContentPayload>> continuation);

    /**
     * Unlike the other {path} methods this route has no "api/json" prefix, so path is the entire
     * relative route.
     */
    @mc1("{path}")
    Object fetchPath(@t13(encoded = true, value = "path") String path, @jc3(encoded = true) Map<String, String> map, ca0<? super tj3<ContentResult>> continuation);

    @mc1("api/json{path}")
    Object fetchApiResource(@t13(encoded = true, value = "path") String path, @jc3(encoded = true) Map<String, String> map, ca0<? super tj3<ContentResult>> continuation);

    @mc1("api/json{path}")
    Object fetchApiLog(@t13(encoded = true, value = "path") String path, @jc3(encoded = true) Map<String, String> map, ca0<? super tj3<ApiJson>> continuation);

    @mc1("api/json{path}")
    Object fetchApiHistory(@t13(encoded = true, value = "path") String path, @jc3(encoded = true) Map<String, String> map, ca0<? super tj3<List<Block>>> continuation);

    @mc1("api/json{path}")
    Object fetchApiSection(@t13(encoded = true, value = "path") String path, @jc3(encoded = true) Map<String, String> map, ca0<? super tj3<ContentResult>> continuation);

    @mc1("api/json{path}")
    Object fetchApiContent(@t13(encoded = true, value = "path") String path, @jc3(encoded = true) Map<String, String> map, ca0<? super tj3<ContentResult>> continuation);

    @mc1("api/json/v3/billing/health")
    Object getBillingHealth(ca0<? super tj3<BillingProvidersStatus>> continuation);

    @qz2("api/json/v3/protected")
    @u71
    Object setProtection(@l31("protect") long protect, ca0<? super tj3<Void>> continuation);

    @qz2("api/json/v3/logout")
    Object logout(ca0<? super tj3<Void>> continuation);

    /**
     * The body goes to a caller-given url with a JSON content type header.
     */
    @qz2
    @jg1("Content-Type: application/json")
    Object updateProfile(@tq4 String url, @ds CaptionsStats captionsStats, ca0<? super tj3<Void>> continuation);

    @qz2
    @jg1("Content-Type: application/json")
    Object updateMetadata(@tq4 String url, @ds SaleUpStats saleUpStats, ca0<? super tj3<Void>> continuation);

    @qz2
    @jg1("Content-Type: application/json")
    Object updateItems(@tq4 String url, @ds List<String> list, ca0<? super tj3<Void>> continuation);

    /**
     * Same route as getChannels, with protect and show added as query values.
     */
    @mc1("api/json/v3/channels")
    Object getChannelsFiltered(@ic3("protect") long protect, @ic3("show") long show, ca0<? super tj3<TvEntity>> continuation);

    @jg1("Content-Type: application/json")
    @qz2
    Object postAccountUpdate(@tq4 String url, @ds JsonValue account, ca0<? super tj3<Void>> continuation);

    /**
     * Non-suspending twin of requestLogin; it returns an hw wrapper instead of taking a
     * continuation.
     */
    @qz2("api/json/v3/login")
    @u71
    hw<Account3> login(@n31 Map<String, String> map);

    @jg1("Content-Type: application/json")
    @qz2("api/v4/sharing/account")
    Object getSharingAccount(@ds SharingAccountRequest sharingAccountRequest, ca0<? super tj3<ShareUsageChangedEvent>> continuation);

    @jg1("Content-Type: application/json")
    @qz2("api/v4/sharing/redeem")
    Object redeemSharingCode(@ds ShareInviteRedeemRequest shareInviteRedeemRequest, ca0<? super tj3<ShareInviteRedeem>> continuation);

    @mc1("api/v4/sharing/link")
    Object getSharingLink(ca0<? super tj3<ShareInviteLink>> continuation);

    @jg1("Content-Type: application/json")
    @qz2("api/v4/sharing/code")
    Object createSharingCode(@ds SharingCodeRequest sharingCodeRequest, ca0<? super tj3<ShareSlotsChangedEvent>> continuation);

    @mc1("api/v4/sharing/status")
    Object getSharingStatus(ca0<? super tj3<ShareFriendStatus>> continuation);
}
