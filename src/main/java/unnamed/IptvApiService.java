package unnamed;

/**
 * The Retrofit service of the IPTV host (ServiceFactory kind 3). Nothing in the code calls a
 * method on it, so it declares none.
 */
public interface IptvApiService {
}
